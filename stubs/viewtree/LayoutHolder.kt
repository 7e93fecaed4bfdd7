// Stands in for a library holder of a view tree observer and the listener added to it.
package viewtree

class LayoutHolder(val observer: Any?, val listener: Any?)
