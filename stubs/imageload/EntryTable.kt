// Stands in for the LRU cache's entry table, in access order.
package imageload

class EntryTable {
    @JvmField
    val map = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
}
