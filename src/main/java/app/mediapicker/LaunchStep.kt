package app.mediapicker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches one of this package's coroutine steps (a suspend lambda written out as a class) in this scope. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launchStep(step: (Any?, Any?) -> Any?): Job = launch(block = step as suspend CoroutineScope.() -> Unit)
