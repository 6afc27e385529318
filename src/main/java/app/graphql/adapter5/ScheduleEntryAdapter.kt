/*
 * Reads and writes one schedule entry of GetFentaNiaDevicePreferencesQuery: a day of the week, a
 * time of day, an optional min and a required max. The day and time go through DayOfWeekAdapter
 * and LocalTimeAdapter, while the two bounds are plain doubles. TargetSettingsAdapter uses this
 * adapter for each element of a schedules list.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapters2.DayOfWeekAdapter
import app.energy2.DayOfWeek
import app.flex.graphql.GetFentaNiaDevicePreferencesQuery.Schedule
import app.graphql.api.Adapters
import app.time.LocalTimeAdapter
import app.time.TimeOfDay

object ScheduleEntryAdapter : Adapter<Schedule> {
    private val RESPONSE_NAMES = listOf("dayOfWeek", "time", "min", "max")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Schedule {
        var max: Double? = null
        var dayOfWeek: DayOfWeek? = null
        var time: TimeOfDay? = null
        var min: Double? = null
        while (true) {
            // Branches follow the positions in RESPONSE_NAMES, not the order the locals are
            // declared above, so branch 2 is min and branch 3 is max.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dayOfWeek = DayOfWeekAdapter.fromJson(reader, customScalarAdapters)
                1 -> time = LocalTimeAdapter.fromJson(reader, customScalarAdapters)
                2 -> min = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                3 -> max = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (dayOfWeek == null) {
            missingField(reader, "dayOfWeek")
        }
        if (time == null) {
            missingField(reader, "time")
        }
        // Only min may be absent. An entry with dayOfWeek, time and max 21.5 but no min yields a
        // Schedule with min null and max 21.5. An entry lacking max throws here.
        if (max == null) {
            missingField(reader, "max")
        }
        return Schedule(dayOfWeek, time, min, max)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Schedule) {
        writer.name("dayOfWeek")
        DayOfWeekAdapter.toJson(writer, customScalarAdapters, value.dayOfWeek)
        writer.name("time")
        LocalTimeAdapter.toJson(writer, customScalarAdapters, value.time)
        writer.name("min")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.min)
        writer.name("max")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.max)
    }
}
