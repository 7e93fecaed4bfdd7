// Stands in for the measurement library's supplier of the flag group H4_2.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

object F4_2 {
    @JvmField
    val A = Supplier { H4_2 }
}
