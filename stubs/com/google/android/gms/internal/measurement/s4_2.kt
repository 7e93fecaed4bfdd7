// Stands in for the measurement library's supplier of the flag group u4_2.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object s4_2 {
    @JvmField
    val A = Supplier { u4_2 }
}
