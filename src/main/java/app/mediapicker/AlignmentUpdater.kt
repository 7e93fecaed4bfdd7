/*
 * Applies the page's background placement settings. It acts only when the background is enabled,
 * its position is not "None" and its source is non-empty. In that case it subscribes an
 * ObserverCallback (kind 0, tied to errorState) through liveData.d for the screen's lifecycle
 * owner. It then maps the position string to one of the c0.a_2 alignments and writes it into
 * alignmentState. A missing or unrecognized position sets errorState to false, but the fallback
 * alignment is still written.
 */
package app.mediapicker

import androidx.compose.runtime.MutableState
import app.settings.FunctionObserver
import app.settings.ScreenContext
import kotlinx.coroutines.CoroutineScope

/**
 * Observes the screen state and applies the configured background position
 * to [alignmentState]; unknown positions clear [errorState].
 */
class AlignmentUpdater(
    val errorState: MutableState<Boolean>,
    val alignmentState: MutableState<c0.d_2>,
    val screenObjects: ScreenContext,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = screenObjects
        val backgroundEnabled = context.pageConfig?.background?.enabled == true
        if (backgroundEnabled) {
            val ctxPageConfig2 = context.pageConfig
            val bgValue = ctxPageConfig2?.background?.placement
            // The literal "None" opts out entirely: nothing is subscribed or written, so
            // alignmentState keeps its previous value.
            if (bgValue != null && bgValue.position != "None") {
                val ctxPageConfig3 = context.pageConfig
                val bgSource = ctxPageConfig3?.background?.placement?.source
                // An empty source counts the same as a missing one, so there is no subscription
                // and no alignment update.
                if (bgSource != null && bgSource != "") {
                    val utilityWrapper = context.stateHolder
                    // A missing state holder or liveData only skips the subscription; the position
                    // mapping below still runs.
                    if (utilityWrapper != null) {
                        val lifecycleUtility = utilityWrapper.liveData
                        if (lifecycleUtility != null) {
                            val flow = ObserverCallback(
                                context,
                                errorState,
                                0,
                            )
                            val flowCollector = FunctionObserver(2, flow)
                            lifecycleUtility.d(context.lifecycleOwner, flowCollector)
                        }
                    }
                    val bgStringValue = context.pageConfig?.background?.placement?.position
                    // Starts at c0.a_2.H, which is what "Bottom Right" and every unmatched string
                    // end up with. For example, "Center" sets errorState to false and
                    // alignmentState to H.
                    var resultAlignment: c0.d_2 = c0.a_2.H
                    if (bgStringValue != null) {
                        when (bgStringValue) {
                            "Top Left" -> {
                                resultAlignment = c0.a_2.z
                            }
                            "Left Center" -> {
                                resultAlignment = c0.a_2.C
                            }
                            "Top Right" -> {
                                resultAlignment = c0.a_2.B
                            }
                            "Right Center" -> {
                                resultAlignment = c0.a_2.E
                            }
                            // Keeps the default alignment
                            "Bottom Right" -> {}
                            "Bottom Left" -> {
                                resultAlignment = c0.a_2.F
                            }
                            else -> {
                                errorState.value = false
                            }
                        }
                    } else {
                        errorState.value = false
                    }
                    // Reached on every path past the source check, including both error paths.
                    alignmentState.value = resultAlignment
                }
            }
        }
    }
}
