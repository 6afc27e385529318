/*
 * Writes SetZoneSchedulesParameters as the zone code followed by a schedules array; fromJson
 * always throws IllegalStateException, so the adapter only serializes.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.control.SetZoneSchedulesParameters

object ZoneSchedulesInputAdapter : Adapter<SetZoneSchedulesParameters> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SetZoneSchedulesParameters,
    ) {
        writer.name("zone")
        CodeValueAdapter.toJson(writer, customScalarAdapters, value.zone)
        writer.name("schedules")
        // Built inside out: obj() wraps each schedule's fields from ScheduleSettingsAdapter in its
        // own JSON object, nullable() lets an element be null, and list() writes the array; the
        // list itself is not wrapped in nullable().
        ScheduleSettingsAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.schedules)
    }
}
