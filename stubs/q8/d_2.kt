// Stands in for Kotlin's ClassData: the metadata strings and the class proto's data of one class.
package q8

class d_2(@JvmField val strings: Array<String>, @JvmField val data: Array<String>)
