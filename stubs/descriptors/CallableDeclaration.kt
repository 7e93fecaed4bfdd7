// Stands in for kotlin-reflect's CallableDescriptor: a function or property that may own type parameters.
package descriptors

open class CallableDeclaration
