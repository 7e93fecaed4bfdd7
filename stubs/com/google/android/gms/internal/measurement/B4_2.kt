// Stands in for the measurement library's flag group holding two boolean flags.
package com.google.android.gms.internal.measurement

object B4_2 {
    @JvmField
    val a = BoolFlag(false)
    @JvmField
    val b = BoolFlag(false)
}
