/*
 * Draws a full-screen Compose layout from either a ConfigurationInfo or a ContentItem. Each branch
 * fills a column with a background color parsed from the model, renders the items of the first
 * section, and then shows the model's buttons, whose taps go to onAction. The ConfigurationInfo
 * branch can also add a button that opens a download screen through a URL. Both branches end with
 * an indicator box that gets stateHolder through IndicatorContent.
 */
package app.mediapicker

import android.graphics.Color
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.indicatorBox
import app.settings.ButtonItem
import app.settings.ConfigurationInfo
import app.settings.ContentItem
import app.settings.ScreenContext
import ui.ButtonsComposable
import ui.Sections

/**
 * The model is stored as Any so that invoke can branch on its runtime type. Only the two public
 * constructors call this one, so item is always a ContentItem or a ConfigurationInfo.
 */
class ContentComposable private constructor(
    private val item: Any,
    private val owner: ScreenContext,
    private val onAction: (ButtonItem) -> Unit,
    private val stateHolder: MutableState<Any?>
) {
    /**
     * This overload takes onAction before owner, while the ConfigurationInfo overload takes owner
     * first. Both pass their arguments to the private constructor in its own order.
     */
    constructor(
        item: ContentItem,
        onAction: (ButtonItem) -> Unit,
        owner: ScreenContext,
        stateHolder: MutableState<Any?>
    ) : this(item as Any, owner, onAction, stateHolder)

    constructor(
        info: ConfigurationInfo,
        owner: ScreenContext,
        onAction: (ButtonItem) -> Unit,
        stateHolder: MutableState<Any?>,
    ) : this(
        info as Any,
        owner,
        onAction, stateHolder
    )

    @Composable
    operator fun invoke() {
        // item is a private val, so smart casts work in each branch. Any other type would draw
        // nothing, because the when has no else branch.
        when (item) {
            is ConfigurationInfo -> {
                // Color.parseColor throws IllegalArgumentException when colorHex is not a color
                // string it recognises.
                Column(
                    modifier = p4.a_2.z(Modifier.fillMaxSize(), false)
                        .background(androidx.compose.ui.graphics.Color(Color.parseColor(item.colorHex))),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(modifier = X1.a_2.C(Modifier.fillMaxSize())) {
                        // Only the first section is drawn. If sections is null or empty, or its
                        // items list is null, Sections gets an empty list, and null entries are
                        // removed before the list is passed on.
                        val firstSection = item.sections?.firstOrNull()
                        Sections(
                            firstSection?.items?.filterNotNull() ?: emptyList(),
                            firstSection?.columns
                        )
                    }

                    // downloadScreen is null when appConfig or its downloadScreen is missing. In
                    // that case the padding below is 50 and no extra button is added.
                    val downloadScreen = owner.appConfig?.downloadScreen
                    // When the download button is shown and enabled it carries the 50 dp bottom padding
                    // itself, so the regular buttons get none.
                    val bottomPadding = if (downloadScreen?.showButton == true && downloadScreen.enabled == true) 0 else 50
                    Box(modifier = Modifier.padding(bottom = bottomPadding.dp)) {
                        item.buttons?.let {
                            ButtonsComposable(
                                buttons = it,
                                onAction = onAction
                            )
                        }
                    }

                    // Extra button leading to the download screen
                    if (downloadScreen != null && downloadScreen.showButton && downloadScreen.enabled == true) {
                        // Values are URL-encoded, so a title containing "&" or "=" stays one parameter.
                        val url = "w2n://download-screen?title=" + Uri.encode(downloadScreen.title) +
                                "&titleBarBgColor=" + Uri.encode(downloadScreen.titleBarBgColor) +
                                "&titleBarContentColor=" + Uri.encode(downloadScreen.titleBarContentColor)
                        // Copies the download screen's text, sizes, icon and colors into a
                        // ButtonItem whose last field is the URL built above. The same instance is
                        // both displayed and passed to B.U_2 with 26 and owner, and that result
                        // serves as onAction.
                        val downloadButton = ButtonItem(
                            downloadScreen.text,
                            downloadScreen.textSize,
                            downloadScreen.icon,
                            downloadScreen.iconSize,
                            downloadScreen.textColor,
                            downloadScreen.backgroundColor,
                            url
                        )
                        // This box takes the 50 dp that the regular buttons gave up above, so the
                        // bottom gap stays 50 dp whether or not this button shows.
                        Box(modifier = Modifier.padding(bottom = 50.dp)) {
                            ButtonsComposable(
                                buttons = listOf(downloadButton),
                                onAction = B.U_2(downloadButton, 26, owner)
                            )
                        }
                    }
                }

                // The indicator box is placed after the Column and passes 2 to IndicatorContent;
                // the ContentItem branch passes 5 instead.
                indicatorBox(false, IndicatorContent(owner, stateHolder, 2))
            }

            is ContentItem -> {
                Column(
                    modifier = p4.a_2.z(Modifier.fillMaxSize(), false)
                        .background(androidx.compose.ui.graphics.Color(Color.parseColor(item.backgroundColor))),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(modifier = X1.a_2.C(Modifier.fillMaxSize())) {
                        val firstSection = item.sections?.firstOrNull()
                        Sections(
                            firstSection?.items?.filterNotNull() ?: emptyList(),
                            firstSection?.columns
                        )
                    }

                    // ContentItem screens always use a fixed 20 dp bottom padding and never show
                    // the download button.
                    Box(modifier = Modifier.padding(bottom = 20.dp)) {
                        item.buttons?.let {
                            ButtonsComposable(
                                buttons = it,
                                onAction = onAction
                            )
                        }
                    }
                }

                indicatorBox(false, IndicatorContent(owner, stateHolder, 5))
            }
        }
    }
}
