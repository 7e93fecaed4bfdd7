// Stands in for the storage that a kind-23 holder wraps beside its map.
package p7

interface k_2
