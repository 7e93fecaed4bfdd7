package app.settings

import android.content.Context
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** A screen made of a title and entries, each opening a URL. */
@Serializable
data class ScreenSection(val title: String? = null, val items: List<MenuItem>? = null)

/** The settings the app reads at start from assets/settings.json. */
@Serializable
data class AppSettings(
    val startUrl: String? = null,
    /** Seconds before the delayed view and event runnables fire. */
    val delay: Int = 0,
    val skipPermissions: Boolean? = null,
    val chooserConfig: ScreenSection? = null,
    val preferences: ScreenSection? = null,
    val externalDirs: ScreenSection? = null,
    val menus: List<MenusItems>? = null,
    val stickyFooter: StickyFooterData? = null,
    val multiWindow: MultiWindowSupport? = null,
    val connectPage: ConnectPageSetting? = null,
    /** The splash's Lottie (.json in assets) or video (.mp4) file, and its seconds (-1: until the page loads). */
    val splash: String? = null,
    val splashTimer: Int = -1,
    val pageConfig: PageConfig? = null,
    val appConfig: AppConfig? = null,
    val configurationInfo: ConfigurationInfo? = null,
    val contentItem: ContentItem? = null,
    val blankImage: String? = null,
    /** The sign-in server id. */
    val googleServerId: String? = null,
) {
    companion object {
        /**
         * Unknown keys in settings.json are skipped instead of failing decoding.
         */
        val json = Json { ignoreUnknownKeys = true }

        /**
         * Reads on the calling thread; throws when settings.json is missing or does not decode
         * into this shape.
         */
        fun read(context: Context): AppSettings =
            json.decodeFromString(serializer(), context.assets.open("settings.json").reader().use { it.readText() })
    }
}
