// Stands in for androidx.collection's DELETED marker of sparse arrays.
package t

object m_2 {
    @JvmField val a = Any()
}
