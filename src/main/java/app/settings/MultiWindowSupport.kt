/*
 * Lists of WindowItem for opening and closing windows, both optional and null when absent; the
 * companion holds their list serializers in element order.
 */
package app.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = MultiWindowSupportSerializer::class)
data class MultiWindowSupport(val openWindow: List<WindowItem>? = null,
                              val closeWindow: List<WindowItem>? = null) {
  companion object {
    val childSerializers: Array<KSerializer<*>?> = arrayOf(
      ListSerializer(WindowItem.serializer()),
      ListSerializer(WindowItem.serializer()),
    )
  }
}
