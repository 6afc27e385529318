/*
 * Writes a PreferencesScheduleInput as dayOfWeek, time, an optional min and max, each field
 * delegated to its own adapter; the type only travels in requests, so fromJson always throws
 * IllegalStateException.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import K4.b_2
import app.energy2.PreferencesScheduleInput

object ScheduleSlotAdapter : Adapter<PreferencesScheduleInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferencesScheduleInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferencesScheduleInput) {
        writer.name("dayOfWeek")
        // Field names are written before their values, and the caller supplies the enclosing
        // object braces.
        DayOfWeekAdapter.toJson(writer, customScalarAdapters, value.dayOfWeek)

        writer.name("time")
        b_2.a.toJson(writer, customScalarAdapters, value.time)

        // min is only written when a value is present
        if (value.min is Optional.Present) {
            writer.name("min")
            // Absent leaves the key out entirely, Present(null) writes "min": null, and
            // Present(18.5) writes "min": 18.5; present() unwraps the Optional before the nullable
            // double adapter runs.
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.min)
        }

        // max: Float
        writer.name("max")
        // Unlike min, max is always written and goes through the non-null DoubleAdapter.
        DoubleAdapter.toJson(writer, customScalarAdapters, value.max)
    }
}
