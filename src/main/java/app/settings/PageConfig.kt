package app.settings

import kotlinx.serialization.Serializable

/** Per-page settings: the page's background image. */
@Serializable
data class PageConfig(val background: PageBackground? = null)

/** A background image shown behind the page when [enabled]. */
@Serializable
data class PageBackground(val enabled: Boolean? = null, val placement: Placement? = null)

/** Where the background image comes from ([source], a URL) and which corner it sits in ([position]). */
@Serializable
data class Placement(val position: String? = null, val source: String? = null)

/** App-wide settings read by the content screens. */
@Serializable
data class AppConfig(val downloadScreen: DownloadScreen? = null)
