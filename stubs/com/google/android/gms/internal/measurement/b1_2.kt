// Stands in for the measurement library's config message: p() counts its entries.
package com.google.android.gms.internal.measurement

class b1_2(@JvmField val entries: List<Any>) {
    fun p() = entries.size
}
