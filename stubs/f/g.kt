// Stands in for androidx.activity's ActivityResultLauncher (f.g).
package f

typealias g<I> = androidx.activity.result.ActivityResultLauncher<I>
