/*
 * Renders one vector path element: draw rebuilds the platform path from pathNodes only when
 * flagged, recomputes the trimmed copy through updatePath, then fills and strokes that result. The
 * flags needsRebuild, needsTrimUpdate and needsStrokeUpdate are cleared by draw, so a property
 * change only shows on a later draw if its matching flag is raised. trimmedRenderPath either
 * aliases renderPath or is a separate path that updatePath refills by measuring renderPath, and
 * the stroke style is cached between draws.
 */
package app.vector

import android.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import drawscope.StrokeStyle
import drawscope.drawPath
import graphics.PaintBrush
import graphics.PlatformPath
import graphics.PlatformPathMeasure

/**
 * Vector path element that builds its path from [pathNodes], optionally trims it to the
 * [trimPathStart]..[trimPathEnd] range shifted by [trimPathOffset], then fills and strokes it.
 */
internal class TrimPathContent : ContentBase() {

    var trimPathStart = 0f
    var trimPathEnd = 1f
    var trimPathOffset = 0f
    /**
     * When set, the next draw reapplies the trim range without regenerating renderPath from
     * pathNodes.
     */
    var needsTrimUpdate = false
    var pathNodes = listOf<PathNode>()
    var fillColor: PaintBrush? = null
    var fillAlpha: Float = 1f
    var strokeColor: PaintBrush? = null
    var strokeAlpha = 1f
    var strokeWidth = 0f
    var strokeLineCap: Int = 0
    var strokeLineJoin: Int = 0
    var strokeLineMiter: Float = 4f
    /**
     * Reused across draws until needsStrokeUpdate is raised or no style exists yet.
     */
    var cachedStrokePaint: StrokeStyle? = null
    var needsRebuild = true
    var needsStrokeUpdate = true

    val renderPath: PlatformPath = PaintBrush.createPath()

    // Same instance as renderPath while no trimming is applied
    var trimmedRenderPath: PlatformPath = renderPath

    /**
     * Created on the first trim, since updatePath touches it only when the range is not the full
     * 0..1.
     */
    val pathMeasure: PlatformPathMeasure by lazy(LazyThreadSafetyMode.NONE) { PlatformPathMeasure() }

    override fun draw(drawScope: DrawScope) {
        // A rebuild always re-trims, because the trimmed path is derived from renderPath; a
        // trim-only change skips regenerating the path.
        if (needsRebuild) {
            pathNodes.toPath(renderPath)
            updatePath()
        } else if (needsTrimUpdate) {
            updatePath()
        }
        needsRebuild = false
        needsTrimUpdate = false
        fillColor?.let { drawScope.drawPath(trimmedRenderPath, it, fillAlpha) }
        strokeColor?.let { brush ->
            var pe = cachedStrokePaint
            if (needsStrokeUpdate || pe == null) {
                pe = StrokeStyle(strokeWidth, strokeLineMiter, strokeLineCap, strokeLineJoin)
                cachedStrokePaint = pe
                needsStrokeUpdate = false
            }
            drawScope.drawPath(trimmedRenderPath, brush, strokeAlpha, pe)
        }
    }

    fun updatePath() {
        // The full range needs no measuring, so the renderPath is reused directly.
        if (trimPathStart == 0f && trimPathEnd == 1f) {
            trimmedRenderPath = renderPath
        } else {
            // The first trim allocates a separate path so that renderPath itself is never
            // overwritten by the segments.
            if (trimmedRenderPath == renderPath) {
                trimmedRenderPath = PaintBrush.createPath()
            } else {
                // rewind clears the fill type along with the contours, so it is read first and
                // restored as 1 for even-odd, else 0.
                val fillType =
                    if (trimmedRenderPath.internalPath.fillType == Path.FillType.EVEN_ODD) 1 else 0
                trimmedRenderPath.internalPath.rewind()
                trimmedRenderPath.setFillType(fillType)
            }
            pathMeasure?.let { measure ->
                measure.internalMeasure.setPath(renderPath.internalPath, false)
                val len = measure.internalMeasure.length
                // Fractions wrap by % 1: with start 0.8, end 0.2, offset 0.1 and length 200, start
                // is 180 and end is 60.
                val start = (trimPathStart + trimPathOffset) % 1f * len
                val end = (trimPathEnd + trimPathOffset) % 1f * len
                // A wrapped range is drawn as two pieces; in the example above, 180..200 and then
                // 0..60.
                if (start > end) {
                    measure.getSegment(start, len, trimmedRenderPath)
                    measure.getSegment(0f, end, trimmedRenderPath)
                } else {
                    measure.getSegment(start, end, trimmedRenderPath)
                }
            }
        }
    }

    override fun toString(): String = renderPath.toString()
}
