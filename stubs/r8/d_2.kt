// Stands in for the built-ins resource loader kept beside the class loader of a kind-5 holder.
package r8

class d_2
