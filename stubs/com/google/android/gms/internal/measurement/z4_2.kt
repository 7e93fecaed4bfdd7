// Stands in for the measurement library's supplier of the flag group B4_2.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object z4_2 {
    @JvmField
    val A = Supplier { B4_2 }
}
