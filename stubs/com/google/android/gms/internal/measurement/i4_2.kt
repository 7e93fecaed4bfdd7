// Stands in for the measurement library's flag group holding one boolean flag.
package com.google.android.gms.internal.measurement

object i4_2 {
    @JvmField
    val a = BoolFlag(false)
}
