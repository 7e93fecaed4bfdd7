// Stands in for the measurement library's bundle message: B() its timestamp in ms, a(schema) its serialized size.
package com.google.android.gms.internal.measurement

class t1_2(private val timestamp: Long, private val bytes: ByteArray) {
    fun B() = timestamp

    fun a(schema: Any?) = bytes.size
}
