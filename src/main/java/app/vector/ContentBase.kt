package app.vector

import androidx.compose.ui.graphics.drawscope.DrawScope

/** An element of a vector image that draws itself into a [DrawScope]. */
internal abstract class ContentBase {
    abstract fun draw(drawScope: DrawScope)
}
