// Stands in for kotlin-reflect's tryLoadClass: the class by name, or null when the loader lacks it.
package H5

object l_2 {
    @JvmStatic
    fun Z(loader: ClassLoader, name: String): Class<*>? =
        try {
            Class.forName(name, false, loader)
        } catch (e: ClassNotFoundException) {
            null
        }
}
