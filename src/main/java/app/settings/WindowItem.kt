package app.settings

import kotlinx.serialization.Serializable

/**
 * One rule of [MultiWindowSupport]: URLs matching regex open or close a window.
 */
@Serializable
data class WindowItem(val regex: String? = null)
