/*
 * Translates TemperatureUnit between its raw JSON string and the enum. Reading goes through
 * safeValueOf, and writing emits rawValue.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.TemperatureUnit

public object EnumValueAdapter : Adapter<TemperatureUnit> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TemperatureUnit {
    // The !! makes a null string throw a NullPointerException here.
    val string = reader.nextString()!!
    return TemperatureUnit.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TemperatureUnit,
  ) {
    writer.value(value.rawValue)
  }
}
