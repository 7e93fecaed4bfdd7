/*
 * Footer settings: an optional enable flag and an optional list whose entries may themselves be
 * null; only slot 1 of childSerializers holds a serializer.
 */
package app.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(with = StickyFooterDataSerializer::class)
data class StickyFooterData(val enable: Boolean? = null, val `data`: List<StickyFooterItem?>? = null) {
  companion object {
    val childSerializers: Array<KSerializer<*>?> = arrayOf(
      null,
      ListSerializer(StickyFooterItem.serializer().nullable),
    )
  }
}
