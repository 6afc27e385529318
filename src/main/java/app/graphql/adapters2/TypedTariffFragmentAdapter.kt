/*
 * Builds the outdoor temperature of the heat pump time-series performance query in the same
 * two-pass way as TypedFragmentAdapter, with TemperatureMeasurementAdapter reading the rewound
 * object. EnergyIntervalAdapter reaches this adapter through obj with the true flag. __typename is
 * required but checked only after the second pass, so a missing __typename still lets
 * TemperatureMeasurementAdapter run before MissingFieldException is thrown.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpTimeSeriesPerformanceQuery.OutdoorTemperature
import app.adapter3.TemperatureMeasurementAdapter
import app.graphql.GraphQl
import app.graphql.MissingFieldException

object TypedTariffFragmentAdapter : Adapter<OutdoorTemperature> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OutdoorTemperature {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = GraphQl.Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val temperatureMeasurement = TemperatureMeasurementAdapter.fromJson(reader, customScalarAdapters)
        return OutdoorTemperature(
                __typename = typename ?: GraphQl.FieldErrors.missingField(reader, "__typename").let { throw MissingFieldException() },
                temperatureMeasurement = temperatureMeasurement
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OutdoorTemperature) {
        writer.name("__typename")
        GraphQl.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The measurement's fields follow __typename inside the same object rather than under a
        // nested name.
        TemperatureMeasurementAdapter.toJson(writer, customScalarAdapters, value.temperatureMeasurement)
    }
}
