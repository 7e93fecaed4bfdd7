/*
 * Converts StickyFooterData to and from a structure with a nullable Boolean enable at index 0 and
 * a nullable list data at index 1, whose entries may be null. The Boolean serializer is built
 * here, while the list serializer is read from StickyFooterData.childSerializers[1]. Missing
 * elements stay null, matching the constructor defaults.
 */
package app.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object StickyFooterDataSerializer : GeneratedSerializer<StickyFooterData> {
  private const val serialName: String = "com.web2native.StickyFooterData"

  /**
   * The addElement order fixes enable at 0 and data at 1; the names must match the input's keys.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = serialName,
    generatedSerializer = this,
    elementsCount = 2,
  ).apply {
    addElement(
      name = "enable",
      isOptional = true,
    )

    addElement(
      name = "data",
      isOptional = true,
    )
  }

  /**
   * The cast assumes slot 1 holds a serializer for List<StickyFooterItem?>.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Boolean.serializer().nullable,
    (StickyFooterData.childSerializers[1] as KSerializer<List<StickyFooterItem?>>).nullable,
  )

  override fun deserialize(decoder: Decoder): StickyFooterData {
    val structDecoder = decoder.beginStructure(descriptor)

    var input0: Boolean? = null
    var input1: List<StickyFooterItem?>? = null
    var bitMap0 = 0
    // Decodes elements in whatever order the decoder yields them until DECODE_DONE; any other
    // index throws UnknownFieldException.
    bitMapLoop@ while (true) {
      when (val idx = structDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          input0 = structDecoder.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 0,
              deserializer = Boolean.serializer(),
              previousValue = input0,
          )
          bitMap0 = bitMap0 or 0b00000001
        }
        1 -> {
          input1 = structDecoder.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 1,
              deserializer = StickyFooterData.childSerializers[1] as KSerializer<List<StickyFooterItem?>>,
              previousValue = input1,
          )
          bitMap0 = bitMap0 or 0b00000010
        }
        CompositeDecoder.DECODE_DONE -> break@bitMapLoop
        else -> throw UnknownFieldException(idx)
      }
    }

    structDecoder.endStructure(descriptor)

    // Absent and explicit null both give null, so the presence bits need no check here.
    return StickyFooterData(
      enable = input0,
      `data` = input1,
    )
  }

  /**
   * Writes enable and data, nulls included, before closing the structure.
   */
  override fun serialize(encoder: Encoder, value: StickyFooterData) {
    val structEncoder = encoder.beginStructure(descriptor)

    structEncoder.encodeNullableSerializableElement(
      descriptor = descriptor,
      index = 0,
      serializer = Boolean.serializer(),
      value = value.enable,
    )

    structEncoder.encodeNullableSerializableElement(
      descriptor = descriptor,
      index = 1,
      serializer = StickyFooterData.childSerializers[1] as KSerializer<List<StickyFooterItem?>>,
      value = value.`data`,
    )

    structEncoder.endStructure(descriptor)
  }
}
