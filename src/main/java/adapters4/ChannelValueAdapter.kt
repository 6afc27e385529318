/*
 * Converts ZoneMode to and from its raw JSON string. fromJson reads a string and maps it through
 * safeValueOf, and toJson writes rawValue back out.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.ZoneMode

public object ChannelValueAdapter : Adapter<ZoneMode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ZoneMode {
    // The !! turns a null result into a NullPointerException before safeValueOf is reached.
    val string = reader.nextString()!!
    return ZoneMode.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ZoneMode,
  ) {
    writer.value(value.rawValue)
  }
}
