package app.adapter3

import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Maps GasRegisters.RegisterValue. All three fields are nullable strings, and none of them is
 * required.
 */
internal object NameValueAdapter : Adapter<GasRegisters.RegisterValue> {
  private val RESPONSE_NAMES = listOf("identifier", "name", "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GasRegisters.RegisterValue {
    var identifier: String? = null
    var name: String? = null
    var value: String? = null
    while(true) {
      // Branches 0, 1 and 2 follow RESPONSE_NAMES, so reordering that list alone would swap
      // fields.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> identifier = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GasRegisters.RegisterValue(
      identifier = identifier,
      name = name,
      value = value
    )
  }

  /**
   * Every name is always written, so the output carries all three keys even when a value is null.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GasRegisters.RegisterValue
  ) {
    writer.name("identifier")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("value")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
