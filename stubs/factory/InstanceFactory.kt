// Stands in for a library's instance factory.
package factory

interface InstanceFactory {
    fun create(): Any
}
