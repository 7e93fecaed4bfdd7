// Stands in for the app's activity base (AppCompat's activity): androidx.activity's ComponentActivity.
package i

open class h_2 : androidx.activity.ComponentActivity()
