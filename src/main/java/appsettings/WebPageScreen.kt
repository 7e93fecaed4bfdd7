package appsettings

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.mediapicker.LayoutChangeListener
import app.settings.ScreenContext
import app.settings.WebRefreshLayout
import app.splash.SplashScreen
import app.webpage.PageSteps

/**
 * The WebView, under a cover that the view callback hides after the settings' delay, and below it the
 * menu that matches the current URL. A non-null url different from the page's is loaded.
 */
@Composable
fun webPageScreen(dataObject: ScreenContext, url: String?) {
    // The WebView must already exist when this screen composes, and null throws here.
    val webView = dataObject.webView!!
    Box(Modifier.fillMaxSize().padding(bottom = keyboardPadding(dataObject))) {
        Column(Modifier.fillMaxSize()) {
            PageSteps(dataObject, url)
            AndroidView({ context ->
                (webView.parent as? ViewGroup)?.removeView(webView)
                val cover = View(context).apply { setBackgroundColor(Color.WHITE) }
                dataObject.onViewShown?.invoke(cover)
                cover.addOnLayoutChangeListener(LayoutChangeListener(1, dataObject))
                // The cover is added after the WebView, so it draws on top of the page until
                // hidden.
                val page = FrameLayout(context).apply { addView(webView); addView(cover); addOnLayoutChangeListener(LayoutChangeListener(0, dataObject)) }
                // The layout is stored on dataObject so other steps can reach it.
                WebRefreshLayout(context).also { dataObject.refreshLayout = it; it.addView(page) }
            }, Modifier.weight(1f).fillMaxWidth())
            // The menu colours default to a black background and white text, and a malformed
            // colour throws from parseColor.
            dataObject.menu.value?.let { menu ->
                Row(Modifier.fillMaxWidth().background(ComposeColor(Color.parseColor(menu.bgColor ?: "#000000")))
                    .padding(bottom = (menu.bottomMargin ?: 0).dp)) {
                    val style = TextStyle(ComposeColor(Color.parseColor(menu.textColor ?: "#ffffff")))
                    menu.items.orEmpty().forEach { item ->
                        BasicText(item.title ?: "", Modifier.clickable { item.url?.let(webView::loadUrl) }.padding(12.dp), style)
                    }
                }
            }
        }
        pageExtras(dataObject)
    }
    LaunchedEffect(url) {
        // This skips loading when the WebView already shows this URL, for example on returning to
        // the screen.
        if (url != null && url != webView.url) webView.loadUrl(url)
    }
    SplashScreen(dataObject)
}
