/*
 * Sends a ZoneSchedule. days is a single string, and settings is an array of nested setpoint
 * objects. fromJson always throws because the type is only written.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.control.ZoneSchedule

public object ScheduleSettingsAdapter : Adapter<ZoneSchedule> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ZoneSchedule {
    // Always throws, because this input type is never parsed.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ZoneSchedule,
  ) {
    writer.name("days")
    StringAdapter.toJson(writer, customScalarAdapters, value.days)

    writer.name("settings")
    // The list has no outer nullable(), so settings is always written as an array. Its elements
    // may be null. For example, [s1, null] is written as [{...}, null].
    SetpointInputAdapter.obj().nullable().list().toJson(writer, customScalarAdapters,
        value.settings)
  }
}
