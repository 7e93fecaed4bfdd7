package app.webview2

import android.app.AlertDialog
import app.settings.MenuItem
import app.settings.ScreenContext

/** Asks whether to open the chosen entry; Open shows its URL on the web page screen. */
class ChooserDialog(dataObject: ScreenContext, val item: MenuItem) {
    /**
     * show() runs in the constructor, so creating this object opens the dialog. Cancel only closes
     * it.
     */
    val dialog: AlertDialog = AlertDialog.Builder(dataObject.context)
        .setTitle(item.title)
        .setMessage(item.url)
        .setPositiveButton("Open") { _, _ -> dataObject.navigator?.navigate("webPage", item.url) }
        .setNegativeButton("Cancel", null)
        .show()
}
