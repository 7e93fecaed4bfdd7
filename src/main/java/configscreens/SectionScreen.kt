/*
 * Lays out a section as a padded column: its title, then one clickable text per entry that passes
 * the entry to onClick.
 */
package configscreens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.MenuItem
import app.settings.ScreenSection

/** A config screen: the section's title, then one tappable line per entry. */
@Composable
fun sectionScreen(section: ScreenSection?, onClick: (MenuItem) -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        BasicText(section?.title ?: "", Modifier.padding(bottom = 12.dp))
        // A null section gives an empty title and no entries. Each label falls back from title to
        // url to an empty string.
        section?.items.orEmpty().forEach { item ->
            BasicText(item.title ?: item.url ?: "", Modifier.clickable { onClick(item) }.padding(vertical = 8.dp))
        }
    }
}
