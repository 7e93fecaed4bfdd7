/*
 * Converts MenusItems to and from a structure of five optional, nullable elements: items, regex,
 * textColor, bgColor and bottomMargin, at indices 0 to 4. deserialize reads each element into a
 * local and records its presence in a bitmask. It then builds MenusItems, using the declared
 * defaults for the three defaulted fields when they were absent. serialize writes all five in
 * index order. The item list's serializer comes from MenusItems.childSerializers[0]; the string
 * and int serializers are built here.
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
object MenusItemsSerializer : GeneratedSerializer<MenusItems> {
  private const val serialName: String = "com.web2native.MenusItems"

  /**
   * The order of the addElement calls fixes each element's index; deserialize, serialize and
   * childSerializers all rely on it, and the names must match the input's keys.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor(
    serialName = serialName,
    generatedSerializer = this,
    elementsCount = 5,
  ).apply {
    addElement(
      name = "items",
      isOptional = true,
    )

    addElement(
      name = "regex",
      isOptional = true,
    )

    addElement(
      name = "textColor",
      isOptional = true,
    )

    addElement(
      name = "bgColor",
      isOptional = true,
    )

    addElement(
      name = "bottomMargin",
      isOptional = true,
    )
  }

  /**
   * Lists the element serializers in descriptor index order, each made nullable; the cast on slot
   * 0 assumes it holds the List<MenuItem> serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    (MenusItems.childSerializers[0] as KSerializer<List<MenuItem>>).nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    Int.serializer().nullable,
  )

  override fun deserialize(decoder: Decoder): MenusItems {
    val structDecoder = decoder.beginStructure(descriptor)

    var input0: List<MenuItem>? = null
    var input1: String? = null
    var input2: String? = null
    var input3: String? = null
    var input4: Int? = null
    var bitMap0 = 0
    // Each decoded element sets bit 1 shl its index, so bits 4, 8 and 16 mark textColor, bgColor
    // and bottomMargin as present.
    bitMapLoop@ while (true) {
      when (val idx = structDecoder.decodeElementIndex(descriptor)) {
        0 -> {
          input0 = structDecoder.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 0,
              deserializer = MenusItems.childSerializers[0] as KSerializer<List<MenuItem>>,
              previousValue = input0,
          )
          bitMap0 = bitMap0 or 0b00000001
        }
        1 -> {
          input1 = structDecoder.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 1,
              deserializer = String.serializer(),
              previousValue = input1,
          )
          bitMap0 = bitMap0 or 0b00000010
        }
        2 -> {
          input2 = structDecoder.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 2,
              deserializer = String.serializer(),
              previousValue = input2,
          )
          bitMap0 = bitMap0 or 0b00000100
        }
        3 -> {
          input3 = structDecoder.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 3,
              deserializer = String.serializer(),
              previousValue = input3,
          )
          bitMap0 = bitMap0 or 0b00001000
        }
        4 -> {
          input4 = structDecoder.decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 4,
              deserializer = Int.serializer(),
              previousValue = input4,
          )
          bitMap0 = bitMap0 or 0b00010000
        }
        // DECODE_DONE ends the loop; any other unmatched index throws UnknownFieldException.
        CompositeDecoder.DECODE_DONE -> break@bitMapLoop
        else -> throw UnknownFieldException(idx)
      }
    }

    // endStructure must come after the loop to close the structure the decoder opened.
    structDecoder.endStructure(descriptor)

    // Fields missing from the input fall back to their declared defaults
    return MenusItems(
      items = input0,
      regex = input1,
      textColor = if (bitMap0 and 4 == 0) {
        "#ffffff"
      } else input2,
      bgColor = if (bitMap0 and 8 == 0) {
        "#000000"
      } else input3,
      bottomMargin = if (bitMap0 and 16 == 0) {
        // Presence, not value, decides the result: input {"textColor": null} sets bit 4, so
        // textColor stays null. A missing bgColor leaves bitMap0 and 8 at zero and yields
        // "#000000".
        10
      } else input4,
    )
  }

  /**
   * Writes every field at its index, nulls included, without comparing against the defaults, so a
   * field that holds its default is still handed to the encoder.
   */
  override fun serialize(encoder: Encoder, value: MenusItems) {
    val structEncoder = encoder.beginStructure(descriptor)

    structEncoder.encodeNullableSerializableElement(
      descriptor = descriptor,
      index = 0,
      serializer = MenusItems.childSerializers[0] as KSerializer<List<MenuItem>>,
      value = value.items,
    )

    structEncoder.encodeNullableSerializableElement(
      descriptor = descriptor,
      index = 1,
      serializer = String.serializer(),
      value = value.regex,
    )

    structEncoder.encodeNullableSerializableElement(
      descriptor = descriptor,
      index = 2,
      serializer = String.serializer(),
      value = value.textColor,
    )

    structEncoder.encodeNullableSerializableElement(
      descriptor = descriptor,
      index = 3,
      serializer = String.serializer(),
      value = value.bgColor,
    )

    structEncoder.encodeNullableSerializableElement(
      descriptor = descriptor,
      index = 4,
      serializer = Int.serializer(),
      value = value.bottomMargin,
    )

    structEncoder.endStructure(descriptor)
  }
}
