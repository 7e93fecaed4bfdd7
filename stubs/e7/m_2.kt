// Stands in for Kotlin's collections facade: l0 is joinToString with its defaults.
package e7

object m_2 {
    @JvmStatic
    fun l0(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, limit: Any?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "")
}
