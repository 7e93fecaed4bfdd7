// Stands in for a library's argument preconditions.
package check

object ArgChecks {
    @JvmStatic
    fun requireNotEmpty(s: String?): String {
        require(!s.isNullOrEmpty()) { "Given String is empty or null" }
        return s
    }
}
