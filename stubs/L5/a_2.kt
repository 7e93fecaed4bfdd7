// Stands in for kotlin-reflect's ReflectKotlinClass: a class a with its Kotlin metadata header; r makes one or null.
package L5

class a_2(@JvmField val a: Class<*>, @JvmField val header: Metadata) {
    companion object {
        @JvmStatic
        fun r(klass: Class<*>): a_2? = klass.getAnnotation(Metadata::class.java)?.let { a_2(klass, it) }
    }
}
