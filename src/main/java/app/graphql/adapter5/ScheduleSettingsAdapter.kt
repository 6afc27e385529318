/*
 * Converts one schedule entry of GetFentaNiaDevicePreferenceSettingsQuery, a time window plus a
 * numeric range, between JSON and ScheduleSetting. Times go through LocalTimeAdapter as TimeOfDay
 * values and may be null. timeStep is a required Int, min and max are optional Doubles, and step
 * is a required Double. DeviceSettingsAdapter reads a list of these entries, and toJson writes all
 * six names in RESPONSE_NAMES order, writing nulls explicitly.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapters.LocalTimeAdapter
import app.flex.graphql.GetFentaNiaDevicePreferenceSettingsQuery
import app.graphql.api.Adapters
import app.time.TimeOfDay

/**
 * Adapter for [GetFentaNiaDevicePreferenceSettingsQuery.ScheduleSetting]
 */
object ScheduleSettingsAdapter : Adapter<GetFentaNiaDevicePreferenceSettingsQuery.ScheduleSetting> {

    /**
     * Each index selects a when branch below, from 0 for timeFrom to 5 for step, so the list order
     * and the branches must change together.
     */
    private val RESPONSE_NAMES = listOf("timeFrom", "timeTo", "timeStep", "min", "max", "step")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetFentaNiaDevicePreferenceSettingsQuery.ScheduleSetting {
        var timeFrom: TimeOfDay? = null
        var timeTo: TimeOfDay? = null
        var timeStep: Int? = null
        var min: Double? = null
        var max: Double? = null
        var step: Double? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> timeFrom =
                    Adapters.nullable(LocalTimeAdapter).fromJson(reader, customScalarAdapters)
                1 -> timeTo =
                    Adapters.nullable(LocalTimeAdapter).fromJson(reader, customScalarAdapters)
                // timeStep and step use the non-null IntAdapter and DoubleAdapter, while min and
                // max go through the nullable Double adapter.
                2 -> timeStep = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> min = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> max = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> step = Adapters.DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // For example, {"timeStep": 30, "step": 0.5} yields a setting with both times, min and max
        // set to null. Omitting step fails via missingField even if every other field is present.
        return GetFentaNiaDevicePreferenceSettingsQuery.ScheduleSetting(
            timeFrom = timeFrom,
            timeTo = timeTo,
            timeStep = timeStep ?: missingField(reader, "timeStep"),
            min = min,
            max = max,
            step = step ?: missingField(reader, "step")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFentaNiaDevicePreferenceSettingsQuery.ScheduleSetting
    ) {
        writer.name("timeFrom")
        Adapters.nullable(LocalTimeAdapter).toJson(writer, customScalarAdapters, value.timeFrom)

        writer.name("timeTo")
        Adapters.nullable(LocalTimeAdapter).toJson(writer, customScalarAdapters, value.timeTo)

        writer.name("timeStep")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.timeStep)

        writer.name("min")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.min)

        writer.name("max")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.max)

        writer.name("step")
        Adapters.DoubleAdapter.toJson(writer, customScalarAdapters, value.step)
    }
}
