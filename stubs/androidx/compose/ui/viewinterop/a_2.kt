// Stands in for Compose UI's AndroidView (viewinterop.a_2.a); bit 4 of [default] leaves update at its default.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier

object a_2 {
    fun <T : View> a(
        factory: (Context) -> T, modifier: Modifier, update: ((T) -> Unit)?, composer: P.q_2, changed: Int, default: Int,
    ) = composer.x { AndroidView(factory, modifier, if (default and 4 != 0) NoOpUpdate else update!!) }
}
