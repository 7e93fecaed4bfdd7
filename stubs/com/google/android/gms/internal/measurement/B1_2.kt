// Stands in for the measurement library's source object, only held.
package com.google.android.gms.internal.measurement

class B1_2
