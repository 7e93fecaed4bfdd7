package app.settings

import kotlinx.serialization.Serializable

/**
 * One entry of a [MenusItems] menu: its label and the URL it opens.
 */
@Serializable
data class MenuItem(val title: String? = null, val url: String? = null)
