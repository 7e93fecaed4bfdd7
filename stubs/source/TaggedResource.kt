// Stands in for a library's resource tagged with its kind.
package source

class TaggedResource(@JvmField val tag: Int, @JvmField val value: Any?)
