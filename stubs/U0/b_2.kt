// Stands in for the string-building helper: o joins three parts.
package U0

object b_2 {
    @JvmStatic
    fun o(first: String?, second: String?, third: String?): String = first + second + third
}
