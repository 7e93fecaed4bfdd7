// Stands in for the measurement library's flag group holding one boolean flag.
package com.google.android.gms.internal.measurement

object u4_2 {
    @JvmField
    val b = BoolFlag(false)
}
