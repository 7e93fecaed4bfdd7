package app.settings

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SettingsJsonTest {
    private val json = Json

    @Test fun menusItemsTakeDefaultsOnlyForAbsentKeys() {
        assertEquals(MenusItems(), json.decodeFromString(MenusItems.serializer(), "{}"))
        val explicit = json.decodeFromString(MenusItems.serializer(),
            """{"items":[{"title":"Home","url":"/"}],"textColor":null,"bottomMargin":0}""")
        assertEquals(listOf(MenuItem("Home", "/")), explicit.items)
        assertNull(explicit.textColor)
        assertEquals("#000000", explicit.bgColor)
        assertEquals(0, explicit.bottomMargin)
    }

    @Test fun settingsEncodeEveryFieldAndDecodeBack() {
        val menus = MenusItems(regex = "a.*")
        val text = json.encodeToString(MenusItems.serializer(), menus)
        assertEquals("""{"items":null,"regex":"a.*","textColor":"#ffffff","bgColor":"#000000","bottomMargin":10}""", text)
        assertEquals(menus, json.decodeFromString(MenusItems.serializer(), text))
        val windows = MultiWindowSupport(openWindow = listOf(WindowItem("x")))
        assertEquals(windows, json.decodeFromString(MultiWindowSupport.serializer(),
            json.encodeToString(MultiWindowSupport.serializer(), windows)))
        val footer = StickyFooterData(true, listOf(null, StickyFooterItem("Home")))
        assertEquals(footer, json.decodeFromString(StickyFooterData.serializer(),
            json.encodeToString(StickyFooterData.serializer(), footer)))
        assertEquals("""{"regex":null}""", json.encodeToString(ConnectPageSetting.serializer(), ConnectPageSetting()))
    }

    @Test fun absentAndNullGiveTheSameForNullDefaults() {
        assertEquals(json.decodeFromString(ConnectPageSetting.serializer(), "{}"),
            json.decodeFromString(ConnectPageSetting.serializer(), """{"regex":null}"""))
        assertEquals(MultiWindowSupport(), json.decodeFromString(MultiWindowSupport.serializer(), """{"closeWindow":null}"""))
        assertEquals(StickyFooterData(), json.decodeFromString(StickyFooterData.serializer(), """{"enable":null}"""))
    }

    @Test(expected = SerializationException::class)
    fun unknownKeysAreRefused() {
        json.decodeFromString(StickyFooterData.serializer(), """{"other":1}""")
    }
}
