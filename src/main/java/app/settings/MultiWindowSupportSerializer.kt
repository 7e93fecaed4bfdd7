/*
 * Converts MultiWindowSupport to and from a structure with two optional, nullable list elements:
 * openWindow at index 0 and closeWindow at index 1. Both directions take the List<WindowItem>
 * serializers from MultiWindowSupport.childSerializers by those indices, so that array's order
 * must match the descriptor's. Absent elements leave their locals null, which is also the
 * constructor default.
 */
package app.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object MultiWindowSupportSerializer : GeneratedSerializer<MultiWindowSupport> {
  private const val serialName: String = "com.web2native.MultiWindowSupport"

  /**
   * The element order here sets indices 0 and 1, which the loops and childSerializers use.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = serialName,
    generatedSerializer = this,
    elementsCount = 2,
  ).apply {
    addElement(
      name = "openWindow",
      isOptional = true,
    )

    addElement(
      name = "closeWindow",
      isOptional = true,
    )
  }

  /**
   * Wraps both companion serializers as nullable; the unchecked casts assume each slot holds a
   * List<WindowItem> serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    (MultiWindowSupport.childSerializers[0] as KSerializer<List<WindowItem>>).nullable,
    (MultiWindowSupport.childSerializers[1] as KSerializer<List<WindowItem>>).nullable,
  )

  override fun deserialize(decoder: Decoder): MultiWindowSupport {
    val structDecoder = decoder.beginStructure(descriptor)

    val childSerializers = MultiWindowSupport.childSerializers

    var input0: List<WindowItem>? = null
    var input1: List<WindowItem>? = null
    var bitMap0 = 0
    var idx = 0
    // Loops on decodeElementIndex until DECODE_DONE; an index other than 0 or 1 throws
    // UnknownFieldException. previousValue passes any list already decoded for the same element.
    do {
      idx = structDecoder.decodeElementIndex(descriptor)
      when (idx) {
        0 -> {
          input0 = structDecoder.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 0,
              deserializer = childSerializers[0] as KSerializer<List<WindowItem>>,
              previousValue = input0,
          )
          bitMap0 = bitMap0 or 0b00000001
        }
        1 -> {
          input1 = structDecoder.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 1,
              deserializer = childSerializers[1] as KSerializer<List<WindowItem>>,
              previousValue = input1,
          )
          bitMap0 = bitMap0 or 0b00000010
        }
        CompositeDecoder.DECODE_DONE -> break
        else -> throw UnknownFieldException(idx)
      }
    } while (true)

    // Closes the structure only after every element has been read.
    structDecoder.endStructure(descriptor)

    return MultiWindowSupport(
      openWindow = input0,
      closeWindow = input1,
    )
  }

  /**
   * Writes both lists at their indices, nulls included, then closes the structure.
   */
  override fun serialize(encoder: Encoder, value: MultiWindowSupport) {
    val structEncoder = encoder.beginStructure(descriptor)

    val childSerializers = MultiWindowSupport.childSerializers

    structEncoder.encodeNullableSerializableElement(
      descriptor = descriptor,
      index = 0,
      serializer = childSerializers[0] as KSerializer<List<WindowItem>>,
      value = value.openWindow,
    )

    structEncoder.encodeNullableSerializableElement(
      descriptor = descriptor,
      index = 1,
      serializer = childSerializers[1] as KSerializer<List<WindowItem>>,
      value = value.closeWindow,
    )

    structEncoder.endStructure(descriptor)
  }
}
