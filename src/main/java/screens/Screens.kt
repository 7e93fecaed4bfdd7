package screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.mediapicker.AssetImageContent
import androidx.compose.ui.Modifier
import app.settings.MenuItem
import app.settings.ScreenContext
import app.settings.ScreenSection
import configscreens.sectionScreen

/**
 * The image state is remembered, so a later change to config.blankImage does not reach a screen
 * already shown. A null config gives a null image.
 */
@Composable
fun blankScreen(dataObject: ScreenContext) = Box(Modifier.fillMaxSize()) {
    // The settings' asset image, or its placeholder.
    AssetImageContent(remember { mutableStateOf(dataObject.config?.blankImage) }, dataObject)(P.q_2(currentComposer), 0)
}

/** The chooser's entries; a tap hands the entry to onChoose. A missing config shows an empty screen. */
@Composable
fun chooserScreen(dataObject: ScreenContext, section: ScreenSection?, context: Context, onChoose: (MenuItem) -> Unit) =
    sectionScreen(section, onChoose)
