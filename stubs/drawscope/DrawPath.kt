// Stands in for Compose's DrawScope.drawPath with a platform path and brush: filled, or stroked when a style is given.
package drawscope

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import graphics.PaintBrush
import graphics.PlatformPath

fun DrawScope.drawPath(path: PlatformPath, brush: PaintBrush, alpha: Float, style: StrokeStyle? = null) =
    drawPath(path.composePath, brush.brush, alpha, style?.stroke ?: Fill)
