// Stands in for Kotlin's strings facade: e0 replaces one char by another.
package G8

object n_2 {
    @JvmStatic
    fun e0(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)
}
