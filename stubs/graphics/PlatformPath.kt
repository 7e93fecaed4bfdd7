// Stands in for Compose's Android path: the android.graphics.Path and its Compose wrapper; fill type 1 is even-odd.
package graphics

import android.graphics.Path
import androidx.compose.ui.graphics.AndroidPath

class PlatformPath {
    @JvmField
    val internalPath = Path()
    @JvmField
    val composePath = AndroidPath(internalPath)

    fun setFillType(type: Int) {
        internalPath.fillType = if (type == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
    }
}
