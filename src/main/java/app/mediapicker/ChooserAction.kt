package app.mediapicker

import androidx.compose.runtime.MutableState
import app.settings.MenuItem
import app.settings.ScreenContext
import app.webview2.ChooserDialog

/** A tap on a chooser entry: closes the dialog shown before and shows one for this entry. */
class ChooserAction(
    val dataObject: ScreenContext,
    val launcher: MutableState<ChooserDialog?>,
    val kind: Int
) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        // Dismissing first keeps at most one chooser dialog open; kind is not read.
        launcher.value?.dialog?.dismiss()
        launcher.value = ChooserDialog(dataObject, item)
    }
}
