// Stands in for a snapshot state record's pending update: the value it sets.
package state

class NodeUpdate(@JvmField val value: Any?)
