package configscreens

import android.content.Context
import androidx.compose.runtime.Composable
import app.settings.MenuItem
import app.settings.ScreenContext
import app.settings.ScreenSection

@Composable
fun preferencesScreen(dataObject: ScreenContext, section: ScreenSection, context: Context, onClick: (MenuItem) -> Unit) =
    sectionScreen(section, onClick)

@Composable
fun externalWebPageScreen(dataObject: ScreenContext, section: ScreenSection, context: Context, onClick: (MenuItem) -> Unit) =
    sectionScreen(section, onClick)
