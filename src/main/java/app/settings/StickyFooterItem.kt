package app.settings

import kotlinx.serialization.Serializable

/**
 * One button of the sticky footer: its label, icon and the URL it opens.
 */
@Serializable
data class StickyFooterItem(val title: String? = null, val icon: String? = null, val url: String? = null)
