// Stands in for C0.Y: the view factory (kind 4) of a hosted view, a round progress bar tinted with the state's colour.
package C0

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import androidx.compose.runtime.MutableState

class Y(private val colorState: MutableState<String>, private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = ProgressBar(context).apply {
        if (kind == 4) indeterminateTintList = ColorStateList.valueOf(Color.parseColor(colorState.value))
    }
}
