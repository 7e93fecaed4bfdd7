// Stands in for protobuf-lite's sorted field map entry set (com.google.protobuf.D0): entries in the map's key order.
package com.google.protobuf

import java.util.SortedMap

class D0(private val map: SortedMap<*, *>) : AbstractSet<Map.Entry<Any?, Any?>>() {
    override val size: Int get() = map.size

    override fun iterator(): Iterator<Map.Entry<Any?, Any?>> = map.entries.iterator()
}
