// Stands in for Play services' Preconditions: i is the served checkNotNull.
package h4

import com.google.android.gms.common.internal.Preconditions

object C_2 {
    @JvmStatic
    fun <T> i(reference: T?): T = Preconditions.checkNotNull(reference)
}
