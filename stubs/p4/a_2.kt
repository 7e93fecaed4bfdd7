// Stands in for WorkManager's Operation.State.
package p4

open class a_2
