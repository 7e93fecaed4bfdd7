/*
 * Draws TrimPathContent into a 100 by 10 bitmap with native Robolectric graphics. It then samples
 * pixels on row 5 to check a trimmed stroke, and then a fill.
 */
package app.vector

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.*
import graphics.PaintBrush
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrimPathContentTest {
    /**
     * Density 1 makes path units equal pixels, so the x values given map straight to path
     * positions.
     */
    private fun TrimPathContent.pixels(vararg xs: Int): List<Int> {
        val image = ImageBitmap(100, 10)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(image), Size(100f, 10f)) { draw(this) }
        return xs.map { image.asAndroidBitmap().getPixel(it, 5) }
    }

    @Test
    fun drawsTrimmedWrappedStrokeThenFill() {
        val content = TrimPathContent().apply {
            pathNodes = listOf(PathNode.MoveTo(0f, 5f), PathNode.LineTo(100f, 5f))
            strokeColor = PaintBrush(SolidColor(Color.Red))
            strokeWidth = 4f
            // The offset shifts both ends: start 0.8, and end 1.2, which wraps to 0.2. The drawn
            // parts are then x 80 to 100 and 0 to 20, so x 10 and x 90 are red and x 50 stays
            // clear.
            trimPathStart = 0.5f
            trimPathEnd = 0.9f
            trimPathOffset = 0.3f
        }
        assertEquals(listOf(Color.Red, Color.Transparent, Color.Red).map { it.toArgb() }, content.pixels(10, 50, 90))
        content.apply {
            // A closed rectangle covering the whole bitmap, filled blue with no stroke, so the
            // centre pixel is blue.
            pathNodes = listOf(PathNode.MoveTo(0f, 0f), PathNode.HorizontalTo(100f), PathNode.VerticalTo(10f), PathNode.HorizontalTo(0f), PathNode.Close)
            strokeColor = null
            fillColor = PaintBrush(SolidColor(Color.Blue))
            trimPathStart = 0f
            needsRebuild = true
        }
        assertEquals(listOf(Color.Blue.toArgb()), content.pixels(50))
    }
}
