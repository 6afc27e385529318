/*
 * Builds an energy output from one JSON object. It reads the object's __typename, then rereads the
 * same object through EnergyMeasurementAdapter after a rewind, so both parts come from the same
 * fields. toJson writes __typename and then lets EnergyMeasurementAdapter write its fields into
 * the same object without a name of their own.
 */
package app.graphql.adapters2

import app.graphql.FieldErrors
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpTimeSeriesPerformanceQuery
import app.adapter3.EnergyMeasurementAdapter

// Fragment adapters
object ContractFragmentAdapter : Adapter<OctoHeatPumpTimeSeriesPerformanceQuery.EnergyOutput> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OctoHeatPumpTimeSeriesPerformanceQuery.EnergyOutput {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind is needed because the first loop has already consumed the object. The
        // measurement adapter runs whatever the typename is.
        reader.rewind()
        val energyMeasurement = EnergyMeasurementAdapter.fromJson(reader, customScalarAdapters)

        // The __typename check happens only after the measurement has been read, so a measurement
        // failure surfaces before a missing typename would.
        return OctoHeatPumpTimeSeriesPerformanceQuery.EnergyOutput(
            __typename = typename ?: FieldErrors.missingField(reader, "__typename"),
            energyMeasurement = energyMeasurement,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OctoHeatPumpTimeSeriesPerformanceQuery.EnergyOutput,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        EnergyMeasurementAdapter.toJson(writer, customScalarAdapters, value.energyMeasurement)
    }
}
