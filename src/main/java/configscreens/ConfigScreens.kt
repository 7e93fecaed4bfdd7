/*
 * Config screens show a section's entries with the item held in dataObject.contentState stacked
 * above them in a Box. The two routes differ only in which config field they pass as that item.
 */
package configscreens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import app.mediapicker.AssetImageContent
import app.settings.MenuItem
import app.settings.ScreenContext
import app.settings.ScreenSection

@Composable
fun preferencesScreen(dataObject: ScreenContext, section: ScreenSection, context: Context, onClick: (MenuItem) -> Unit) =
    contentOrSection(dataObject, dataObject.config?.configurationInfo, section, onClick)

@Composable
fun externalWebPageScreen(dataObject: ScreenContext, section: ScreenSection, context: Context, onClick: (MenuItem) -> Unit) =
    contentOrSection(dataObject, dataObject.config?.contentItem, section, onClick)

/** The section's entries, and over them [item] (a configuration or content item) until back or its close mark clears it. */
@Composable
fun contentOrSection(dataObject: ScreenContext, item: Any?, section: ScreenSection, onClick: (MenuItem) -> Unit) = Box {
    sectionScreen(section, onClick)
    // Copies the item into contentState whenever it changes. The overlay draws while that state is
    // non-null, so clearing it hides the overlay until the item changes again.
    LaunchedEffect(item) { dataObject.contentState.value = item }
    if (dataObject.contentState.value != null) AssetImageContent(dataObject, dataObject.contentState)(P.q_2(currentComposer), 0)
}
