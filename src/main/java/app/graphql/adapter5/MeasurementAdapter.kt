/*
 * Converts a target-temperature reading of the heat-pump telemetry query to and from
 * TargetTemperature: a numeric value paired with a timestamp. Both are optional. The timestamp
 * goes through the project's DateTimeAdapter, imported here as KotlinxInstantAdapter, and becomes
 * a kotlin.time.Instant.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import app.graphql.time.DateTimeAdapter as KotlinxInstantAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import kotlin.time.Instant

data object MeasurementAdapter : Adapter<GetFentaNiaHeatPumpTelemetryQuery.TargetTemperature> {
    /**
     * Index 0 is value and index 1 is timestamp, matching the when branches in fromJson.
     */
    private val RESPONSE_NAMES = listOf("value", "timestamp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaHeatPumpTelemetryQuery.TargetTemperature {
        var value: Double? = null
        var timestamp: Instant? = null

        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    // nullable() lets a JSON null timestamp through; for example {"value": 21.5,
                    // "timestamp": null} gives TargetTemperature(21.5, null), and {} leaves both
                    // null.
                    timestamp = KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
                }

                else -> break@fields
            }
        }

        return GetFentaNiaHeatPumpTelemetryQuery.TargetTemperature(value, timestamp)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaHeatPumpTelemetryQuery.TargetTemperature) {
        writer.name("value")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("timestamp")
        KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.timestamp)
    }
}
