/*
 * Converts one timestamped measurement, GetLegacyBatteryTelemetryQuery.ActivePowerInKw, between
 * JSON and a Double value paired with a kotlin.time Instant. Both fields are required.
 * DoubleAdapter handles the value and DateTimeAdapter handles the timestamp, in both directions.
 */
package app.graphql.adapter5

import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.time.DateTimeAdapter
import kotlin.time.Instant

object MeasurementAdapter2 : Adapter<GetLegacyBatteryTelemetryQuery.ActivePowerInKw> {
    /**
     * Index 0 feeds value and index 1 feeds timestamp in the when below.
     */
    private val RESPONSE_NAMES = listOf("value", "timestamp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLegacyBatteryTelemetryQuery.ActivePowerInKw {
        var value: kotlin.Double? = null
        var timestamp: Instant? = null

        // Loops until selectName finds no further listed key, so the two keys may arrive in either
        // order.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> timestamp = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A key that never appeared leaves its variable null, and missingField then throws with
        // that field's name instead of building a partial measurement.
        return GetLegacyBatteryTelemetryQuery.ActivePowerInKw(
            value = value ?: missingField(reader, "value"),
            timestamp = timestamp ?: missingField(reader, "timestamp")
        )
    }

    /**
     * Writes value and then timestamp into an object the caller opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLegacyBatteryTelemetryQuery.ActivePowerInKw) {
        writer.name("value")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.value)

        writer.name("timestamp")
        DateTimeAdapter.toJson(writer, customScalarAdapters, value.timestamp)
    }
}
