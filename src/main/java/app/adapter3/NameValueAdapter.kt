/*
 * Converts GasRegisters.Register1, a set of three optional strings: identifier, name and value.
 * ReadingAdapter uses it as the element adapter for a reading's registers list. Every field goes
 * through NullableStringAdapter and none is checked at the end, so an object with none of these
 * names still yields a Register1 with all three fields null.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter


internal object NameValueAdapter : Adapter<GasRegisters.Register1> {
  private val RESPONSE_NAMES = listOf("identifier", "name", "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GasRegisters.Register1 {
    var identifier: String? = null
    var name: String? = null
    var value: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There are no missingField checks here because every field is allowed to be null.
    return GasRegisters.Register1(
      identifier = identifier,
      name = name,
      value = value
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GasRegisters.Register1
  ) {
    writer.name("identifier")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("value")
    // value.value is the field named value on the parameter that is also called value.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
