package app.settings

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsJsonTest {
    private val json = AppSettings.json

    @Test
    fun menusKeepDefaultsOnlyForAbsentKeys() {
        val menus = json.decodeFromString(MenusItems.serializer(), """{"regex":"a","bgColor":null,"items":[{"title":"t","url":"u"}]}""")
        assertEquals(MenusItems(listOf(MenuItem("t", "u")), "a", "#ffffff", null, 10), menus)
        assertEquals(menus, json.decodeFromString(MenusItems.serializer(), json.encodeToString(MenusItems.serializer(), menus)))
    }

    @Test
    fun settingsFileDecodesAndEncodes() {
        val settings = json.decodeFromString(AppSettings.serializer(), File("src/main/assets/settings.json").readText())
        assertEquals(ConnectPageSetting("/connect"), settings.connectPage)
        assertEquals(MultiWindowSupport(listOf(WindowItem("/popup")), listOf(WindowItem("/close"))), settings.multiWindow)
        assertEquals(StickyFooterData(false, null), settings.stickyFooter)
        assertEquals(settings, json.decodeFromString(AppSettings.serializer(), json.encodeToString(AppSettings.serializer(), settings)))
    }
}
