// Stands in for B.U_2: the button action (kind 26) that opens a button's URL in the page.
package B

import app.settings.ButtonItem
import app.settings.ScreenContext

class U_2(private val button: ButtonItem, private val kind: Int, private val owner: ScreenContext) : (ButtonItem) -> Unit {
    override fun invoke(tapped: ButtonItem) {
        if (kind == 26) (tapped.url ?: button.url)?.let { owner.webView?.loadUrl(it) }
    }
}
