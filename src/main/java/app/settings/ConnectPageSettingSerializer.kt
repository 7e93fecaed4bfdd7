/*
 * Converts ConnectPageSetting to and from any kotlinx.serialization format as a structure with one
 * optional, nullable string element named regex. The descriptor fixes that element at index 0.
 * Both deserialize and serialize address it by that index, between beginStructure and
 * endStructure. Absent input and explicit null input both produce a null regex, which matches the
 * constructor default.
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
object ConnectPageSettingSerializer : GeneratedSerializer<ConnectPageSetting> {
  /**
   * Used as the descriptor's serial name, which formats and other descriptors see as this type's
   * identity.
   */
  private const val serialName: String = "com.web2native.ConnectPageSetting"

  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = serialName,
    generatedSerializer = this,
    elementsCount = 1,
  ).apply {
    addElement(
      name = "regex",
      isOptional = true,
    )
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
  )

  /**
   * Reads element indices until the decoder reports DECODE_DONE; any index other than 0 throws
   * UnknownFieldException.
   */
  override fun deserialize(decoder: Decoder): ConnectPageSetting {
    val structDecoder = decoder.beginStructure(descriptor)

    var input0: String? = null
    var bitMap0 = 0
    var idx = 0
    do {
      idx = structDecoder.decodeElementIndex(descriptor)
      when (idx) {
        0 -> {
          input0 = structDecoder.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 0,
              deserializer = String.serializer(),
              previousValue = input0,
          )
          bitMap0 = bitMap0 or 0b00000001
        }
        CompositeDecoder.DECODE_DONE -> break
        else -> throw UnknownFieldException(idx)
      }
    } while (true)

    structDecoder.endStructure(descriptor)

    return ConnectPageSetting(
      regex = input0,
    )
  }

  /**
   * Writes regex even when it is null, with no check against the default.
   */
  override fun serialize(encoder: Encoder, value: ConnectPageSetting) {
    val structEncoder = encoder.beginStructure(descriptor)

    structEncoder.encodeNullableSerializableElement(
      descriptor = descriptor,
      index = 0,
      serializer = String.serializer(),
      value = value.regex,
    )

    structEncoder.endStructure(descriptor)
  }
}
