/*
 * Reads and writes ZoneType2 as its raw JSON string, through safeValueOf and rawValue
 * respectively.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.ZoneType2

public object TagValueAdapter : Adapter<ZoneType2> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ZoneType2 {
    // A null read throws through !! rather than being mapped.
    val string = reader.nextString()!!
    return ZoneType2.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ZoneType2,
  ) {
    writer.value(value.rawValue)
  }
}
