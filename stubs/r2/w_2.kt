// Stands in for WorkManager's Operation.State.SUCCESS.
package r2

class w_2 : p4.a_2()
