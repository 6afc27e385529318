/*
 * Carries ZoneType as a plain JSON string in both directions. Incoming text goes through
 * safeValueOf, and outgoing values use rawValue.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.ZoneType

public object CodeValueAdapter : Adapter<ZoneType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ZoneType {
    // A null from nextString fails here through !! instead of being mapped.
    val string = reader.nextString()!!
    return ZoneType.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ZoneType,
  ) {
    writer.value(value.rawValue)
  }
}
