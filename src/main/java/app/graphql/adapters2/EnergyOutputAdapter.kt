/*
 * Handles the energy output half of the time-ranged performance result in the same way as the
 * input half: a required __typename plus a measurement that EnergyMeasurementAdapter parses from
 * the same JSON object. fromJson scans once for __typename, rewinds, and hands the whole object to
 * the measurement adapter. toJson writes __typename and then appends the measurement fields
 * without nesting them.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.TimeRangedPerformanceQuery
import app.adapter3.EnergyMeasurementAdapter
import app.graphql.api.Adapters

object EnergyOutputAdapter : Adapter<TimeRangedPerformanceQuery.EnergyOutput> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeRangedPerformanceQuery.EnergyOutput {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0    -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                -1   -> break
                else -> break
            }
        }

        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val energyMeasurement = EnergyMeasurementAdapter.fromJson(reader, customScalarAdapters)

        // __typename is checked after the measurement has been read, so missingField throws only
        // once both passes over the object are done.
        return TimeRangedPerformanceQuery.EnergyOutput(typename = __typename
            ?: missingField(reader, "__typename"), energyMeasurement = energyMeasurement)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TimeRangedPerformanceQuery.EnergyOutput,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // No name is written before this call, so the measurement shares the object with
        // __typename, matching the single object that fromJson reads twice.
        EnergyMeasurementAdapter.toJson(writer, customScalarAdapters, value.energyMeasurement)
    }
}
