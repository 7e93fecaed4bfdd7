// Stands in for Kotlin's ClassId: package g() and relative class name h(), each a name with b() text and d() is-root.
package d8

data class b_2(private val packageName: String, private val relativeName: String) {
    class Name(private val text: String) {
        fun b(): String = text

        fun d(): Boolean = text.isEmpty()

        override fun toString(): String = text
    }

    fun g(): Name = Name(packageName)

    fun h(): Name = Name(relativeName)
}
