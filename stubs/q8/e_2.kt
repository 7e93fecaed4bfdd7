// Stands in for Kotlin's ClassDataFinder: d finds a class's data by id.
package q8

interface e_2 {
    fun d(classId: d8.b_2): d_2?
}
