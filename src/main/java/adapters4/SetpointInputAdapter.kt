/*
 * Writes a ScheduleSettings as request JSON and throws if asked to read one. time and action are
 * required and always written first, in that order, and setpointInCelsius follows only when
 * Present.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import app.energy.control.ScheduleSettings

object SetpointInputAdapter : Adapter<ScheduleSettings> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ScheduleSettings = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ScheduleSettings,
  ) {
    writer.name("time")
    K4.b_2.a.toJson(writer, customScalarAdapters, value.time)
    writer.name("action")
    // action is a non-null String, so StringAdapter writes it directly with no null handling.
    StringAdapter.toJson(writer, customScalarAdapters, value.action)
    // Only written when a value is present
    if (value.setpointInCelsius is Optional.Present) {
      writer.name("setpointInCelsius")
      // NullableAnyAdapter writes the held value untyped, choosing the JSON form from its runtime
      // type, and writes null for a Present(null).
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.setpointInCelsius)
    }
  }
}
