// Stands in for kotlin-reflect's DeserializedDescriptorResolver: c() its components (c the metadata version), f reads class data.
package W7

class h_2 {
    @JvmField val c = c8.f_2.g

    fun c(): h_2 = this

    // Only class metadata (kind 1) holds class data.
    fun f(binaryClass: L5.a_2): q8.d_2? =
        if (binaryClass.header.kind == 1) q8.d_2(binaryClass.header.data2, binaryClass.header.data1) else null
}
