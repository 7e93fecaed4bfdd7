// Stands in for the measurement library's result built from a config message.
package com.google.android.gms.internal.measurement

class w_2(@JvmField val config: b1_2)
