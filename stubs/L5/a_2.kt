// Stands in for kotlin-reflect's ReflectKotlinClass (a class a with its Kotlin metadata header; r makes one or null),
// and for foundation's Image (b), Modifier.clip (n) and core-ktx Drawable.toBitmap (Q).
package L5

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.core.graphics.drawable.toBitmap

class a_2(@JvmField val a: Class<*>, @JvmField val header: Metadata) {
    companion object {
        @JvmStatic
        fun r(klass: Class<*>): a_2? = klass.getAnnotation(Metadata::class.java)?.let { a_2(klass, it) }

        fun Q(drawable: Drawable) = drawable.toBitmap()

        fun n(modifier: Modifier, shape: Shape) = modifier.clip(shape)

        // Bits of [default] 4..64 leave modifier, alignment, contentScale, alpha, colorFilter at their defaults.
        fun b(
            painter: Painter, description: String?, modifier: Modifier?, alignment: Alignment?, scale: ContentScale?,
            alpha: Float, filter: ColorFilter?, composer: P.q_2, changed: Int, default: Int,
        ) = composer.x {
            Image(
                painter, description, if (default and 4 != 0) Modifier else modifier!!,
                if (default and 8 != 0) Alignment.Center else alignment!!,
                if (default and 16 != 0) ContentScale.Fit else scale!!, if (default and 32 != 0) 1f else alpha,
                if (default and 64 != 0) null else filter,
            )
        }
    }
}
