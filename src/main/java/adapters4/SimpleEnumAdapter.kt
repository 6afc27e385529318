/*
 * Converts ZoneActivationState to and from its raw JSON string. safeValueOf maps incoming text,
 * and rawValue is what gets written.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.ZoneActivationState

public object SimpleEnumAdapter : Adapter<ZoneActivationState> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ZoneActivationState {
    // A null from the reader is turned into a NullPointerException by !!.
    val string = reader.nextString()!!
    return ZoneActivationState.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ZoneActivationState,
  ) {
    writer.value(value.rawValue)
  }
}
