package app.mediapicker

import android.content.Intent
import android.net.Uri
import app.settings.MenuItem
import app.settings.ScreenContext

/** A tap on a config screen's entry: kind 5 (preferences) opens its URL in the app, kind 6 (external pages) in another app. */
class ConfigModel(val dataObject: ScreenContext, val kind: Int) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        // Any other kind opens another app. A null url goes to webPage without the url argument.
        if (kind == 5) {
            dataObject.navigator?.navigate("webPage", item.url)
        } else {
            dataObject.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
        }
    }
}
