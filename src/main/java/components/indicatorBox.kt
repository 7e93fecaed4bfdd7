package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.mediapicker.IndicatorContent

/** A full-size box that places [content] at its top end, over what was drawn before it. */
@Composable
fun indicatorBox(propagateMinConstraints: Boolean, content: IndicatorContent) {
    // With propagateMinConstraints true, content gets the full box size as its minimum.
    Box(Modifier.fillMaxSize(), Alignment.TopEnd, propagateMinConstraints) { content() }
}
