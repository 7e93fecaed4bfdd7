/*
 * Menu settings: optional items and regex, plus colour and margin fields that default to white
 * text, black background and 10.
 */
package app.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = MenusItemsSerializer::class)
data class MenusItems(val items: List<MenuItem>? = null,
                      val regex: String? = null,
                      val textColor: String? = "#ffffff",
                      val bgColor: String? = "#000000",
                      val bottomMargin: Int? = 10) {
  /**
   * Only slot 0 holds a serializer; MenusItemsSerializer reads just that slot.
   */
  companion object {
    val childSerializers: Array<KSerializer<*>?> = arrayOf(
      ListSerializer(MenuItem.serializer()),
      null,
      null,
      null,
      null,
    )
  }
}
