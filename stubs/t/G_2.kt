// Stands in for androidx.collection's SimpleArrayMap under short names: e indexOfKey, k valueAt, i removeAt.
package t

import androidx.collection.SimpleArrayMap

class G_2 : SimpleArrayMap<Any?, Any?>() {
    fun e(key: Any?): Int = indexOfKey(key)

    fun k(index: Int): Any? = valueAt(index)

    fun i(index: Int): Any? = removeAt(index)
}
