/*
 * Draws settings button items as Compose text: Sections puts them in rows of a fixed width,
 * ButtonsComposable stacks them as tappable coloured buttons, and both draw each item through
 * ItemText.
 */
package ui

import android.graphics.Color.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.ButtonItem

/** The section's items, [columns] to a row (one when not given). */
@Composable
fun Sections(items: List<ButtonItem>, columns: Int?) {
    Column {
        // A null, zero or negative column count becomes 1; with 5 items and columns = 2 the rows
        // hold 2, 2 and 1 items.
        items.chunked((columns ?: 1).coerceAtLeast(1)).forEach { row ->
            Row { row.forEach { ItemText(it, Modifier.padding(8.dp)) } }
        }
    }
}

/** One tappable button per item; a tap hands the item to [onAction]. */
@Composable
fun ButtonsComposable(buttons: List<ButtonItem>, onAction: (ButtonItem) -> Unit) {
    Column {
        buttons.forEach { button ->
            val background = button.backgroundColor?.let { Color(parseColor(it)) } ?: Color.LightGray
            // Modifier order matters: the outer 4 dp stays unpainted, while the background and the
            // tap area both include the inner 12 dp padding.
            ItemText(button, Modifier.padding(4.dp).background(background).clickable { onAction(button) }.padding(12.dp))
        }
    }
}

@Composable
private fun ItemText(item: ButtonItem, modifier: Modifier) = BasicText(
    item.text ?: "", modifier,
    TextStyle(color = item.textColor?.let { Color(parseColor(it)) } ?: Color.Black, fontSize = (item.textSize ?: 16).sp),
)
