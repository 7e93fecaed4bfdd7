// Stands in for Play services' Task.
package tasks

typealias PendingTask = com.google.android.gms.tasks.Task<Any?>
