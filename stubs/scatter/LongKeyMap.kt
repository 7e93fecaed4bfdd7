// Stands in for androidx.collection's LongSparseArray of pointer changes.
package scatter

typealias LongKeyMap = androidx.collection.LongSparseArray<Any?>
