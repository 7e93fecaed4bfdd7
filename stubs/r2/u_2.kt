// Stands in for WorkManager's Operation.State.FAILURE: its failure g.
package r2

class u_2(@JvmField val g: Throwable) : p4.a_2()
