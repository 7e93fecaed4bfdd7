// Stands in for Play services' OnCompleteListener.
package tasks

typealias CompletionListener = com.google.android.gms.tasks.OnCompleteListener<Any?>
