// Stands in for Kotlin metadata's NameResolver: a string, i is-local, l qualified class name.
package a8

interface f_2 {
    fun a(index: Int): String
    fun i(index: Int): Boolean
    fun l(index: Int): String
}
