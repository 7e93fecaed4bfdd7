// Stands in for B0.N_2: the block run on a tap.
package B0

typealias N_2 = () -> Unit
