// Stands in for the measurement library's supplier of the flag group i4_2.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object g4 {
    @JvmField
    val A = Supplier { i4_2 }
}
