/*
 * Converts one schedule entry of device preferences, made up of a day of week, a time of day, an
 * optional minimum and a required maximum. The day and time go through StringValueAdapterE and
 * LocalTimeAdapter, and the numbers go through the library's double adapters.
 * DevicePreferencesAdapter2 uses it for each non-null schedule entry through obj().
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy2.DayOfWeek
import app.flex.graphql.SetFentaNiaDevicePreferencesMutation
import app.adapters2.StringValueAdapterE
import app.time.TimeOfDay
import app.graphql.scalars.LocalTimeAdapter

object PreferenceScheduleAdapter : Adapter<SetFentaNiaDevicePreferencesMutation.Schedule> {
    private val RESPONSE_KEYS = listOf("dayOfWeek", "time", "min", "max")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetFentaNiaDevicePreferencesMutation.Schedule {
        var dayOfWeek: DayOfWeek? = null
        var time: TimeOfDay? = null
        var min: Double? = null
        var max: Double? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> dayOfWeek = StringValueAdapterE.fromJson(reader, customScalarAdapters)
                1 -> time = LocalTimeAdapter.fromJson(reader, customScalarAdapters)
                // min uses the nullable double adapter, so JSON null or an absent key leaves it
                // null. max goes through the non-null adapter.
                2 -> min = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> max = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // min has no check here, so an entry with day, time and max but no min is accepted. A
        // missing max makes missingField throw.
        if (dayOfWeek == null) { missingField(reader, "dayOfWeek") }
        if (time == null) { missingField(reader, "time") }
        if (max == null) { missingField(reader, "max") }

        return SetFentaNiaDevicePreferencesMutation.Schedule(dayOfWeek, time, min, max)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetFentaNiaDevicePreferencesMutation.Schedule) {
        writer.name("dayOfWeek")
        StringValueAdapterE.toJson(writer, customScalarAdapters, value.dayOfWeek)

        writer.name("time")
        LocalTimeAdapter.toJson(writer, customScalarAdapters, value.time)

        writer.name("min")
        // A null min is written as JSON null rather than skipped.
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.min)

        writer.name("max")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.max)
    }
}
