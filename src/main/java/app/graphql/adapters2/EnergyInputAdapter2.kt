/*
 * Parses and writes the energy input of the time-ranged performance result, which carries its
 * __typename plus a measurement that EnergyMeasurementAdapter reads from the same object. fromJson
 * takes two passes over one object: it first picks out __typename, then rewinds so that the
 * measurement adapter starts again at the first key. CoefficientOfPerformanceAdapter passes true
 * to obj for this adapter in both directions.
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

object EnergyInputAdapter2 : Adapter<TimeRangedPerformanceQuery.EnergyInput> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeRangedPerformanceQuery.EnergyInput {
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

        // missingField runs only after the measurement has been parsed, so an object without
        // __typename is scanned twice before the error is raised.
        return TimeRangedPerformanceQuery.EnergyInput(typename = __typename ?: missingField(reader, "__typename"), energyMeasurement = energyMeasurement)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TimeRangedPerformanceQuery.EnergyInput,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The measurement fields follow __typename directly in the same object, with no key of
        // their own, which mirrors the rewind in fromJson.
        EnergyMeasurementAdapter.toJson(writer, customScalarAdapters, value.energyMeasurement)
    }
}
