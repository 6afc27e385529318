/*
 * Converts a heat pump's water setpoint range and last data reset time between JSON and
 * OctoHeatPumpGetConfigurationQuery.HeatPump. All three fields are optional. Missing or null
 * values stay null and are written back as nulls under their own names.
 */
package app.graphql.adapters2

import app.graphql.adapters.DateTimeAdapter
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery

object HeatPumpConfigurationAdapter2 : Adapter<OctoHeatPumpGetConfigurationQuery.HeatPump> {
    private val RESPONSE_NAMES = listOf("minWaterSetpoint", "maxWaterSetpoint", "lastDataReset")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OctoHeatPumpGetConfigurationQuery.HeatPump {
        var minWaterSetpoint: Double? = null
        var maxWaterSetpoint: Double? = null
        // lastDataReset is parsed by DateTimeAdapter into a kotlin.time.Instant. The nullable
        // wrapper passes a JSON null through as null instead of handing it to DateTimeAdapter.
        var lastDataReset: kotlin.time.Instant? = null

        // Indexes 0, 1 and 2 map to minWaterSetpoint, maxWaterSetpoint and lastDataReset, and any
        // other result ends the loop. For example, a response of only {"maxWaterSetpoint": 55.0}
        // yields min null, max 55.0 and reset null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> minWaterSetpoint = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> maxWaterSetpoint = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> lastDataReset = Adapters.nullable(DateTimeAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return OctoHeatPumpGetConfigurationQuery.HeatPump(
            minWaterSetpoint = minWaterSetpoint,
            maxWaterSetpoint = maxWaterSetpoint,
            lastDataReset = lastDataReset,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OctoHeatPumpGetConfigurationQuery.HeatPump,
    ) {
        writer.name("minWaterSetpoint")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minWaterSetpoint)

        writer.name("maxWaterSetpoint")
        Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maxWaterSetpoint)

        writer.name("lastDataReset")
        Adapters.nullable(DateTimeAdapter).toJson(writer, customScalarAdapters, value.lastDataReset)
    }
}
