package app.settings

import kotlinx.serialization.Serializable

/** One button of a content screen; [url] is opened when it is tapped. */
@Serializable
data class ButtonItem(
    val text: String? = null,
    val textSize: Int? = null,
    val icon: String? = null,
    val iconSize: Int? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val url: String? = null,
)

/** A grid of items, [columns] to a row. */
@Serializable
data class Section(val items: List<ButtonItem?>? = null, val columns: Int? = null)

/** A configuration screen: its colour, sections and buttons. */
@Serializable
data class ConfigurationInfo(
    val colorHex: String? = "#FFFFFF",
    val sections: List<Section>? = null,
    val buttons: List<ButtonItem>? = null,
)

/** A content screen: its background colour, sections and buttons. */
@Serializable
data class ContentItem(
    val backgroundColor: String = "#FFFFFF",
    val sections: List<Section>? = null,
    val buttons: List<ButtonItem>? = null,
)

/** The optional button leading to the download screen, and that screen's title bar. */
@Serializable
data class DownloadScreen(
    val showButton: Boolean = false,
    val enabled: Boolean? = null,
    val title: String? = null,
    val titleBarBgColor: String? = null,
    val titleBarContentColor: String? = null,
    val text: String? = null,
    val textSize: Int? = null,
    val icon: String? = null,
    val iconSize: Int? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
)
