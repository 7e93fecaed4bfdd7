// Stands in for ActivityResultLauncher.launch under its shortened name (A).
package app.mediapicker

fun <I> androidx.activity.result.ActivityResultLauncher<I>.A(input: I) = launch(input)
