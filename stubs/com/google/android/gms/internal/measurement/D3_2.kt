// Stands in for the measurement library's supplier of the flag group F3_2.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object D3_2 {
    @JvmField
    val A = Supplier { F3_2 }
}
