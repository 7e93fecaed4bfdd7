// Stands in for Compose graphics' helpers in j0: asImageBitmap (g) and the tint filter built from a native one (l_2).
package j0

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.asImageBitmap

fun g(bitmap: Bitmap) = bitmap.asImageBitmap()

@Suppress("UNUSED_PARAMETER")
fun l_2(color: Color, blendMode: Int, native: android.graphics.ColorFilter) = native.asComposeColorFilter()
