/*
 * Converts the water temperature status of GetDaikinHeatPumpStatusQuery between JSON and
 * WaterTemperatureStatus. It holds a nullable flag, waterTemperatureEnabled, and a nullable
 * Double, currentWaterTemperature. fromJson builds the result as soon as no further listed key
 * remains, so an absent key leaves its field null rather than failing.
 */
package app.graphql.adapter5

import app.flex.graphql.GetDaikinHeatPumpStatusQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object WaterTemperatureAdapter : Adapter<GetDaikinHeatPumpStatusQuery.WaterTemperatureStatus> {
    /**
     * Position in this list is the index that selectName returns to the when below.
     */
    private val RESPONSE_NAMES = listOf("waterTemperatureEnabled", "currentWaterTemperature")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetDaikinHeatPumpStatusQuery.WaterTemperatureStatus {
        var waterTemperatureEnabled: Boolean? = null
        var currentWaterTemperature: Double? = null

        // The result is built with positional arguments, so the constructor must keep the flag
        // first and the temperature second.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The two values are not checked against each other: a false flag with a
                // temperature present is kept exactly as read.
                0 -> waterTemperatureEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> currentWaterTemperature = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

                else -> return GetDaikinHeatPumpStatusQuery.WaterTemperatureStatus(waterTemperatureEnabled, currentWaterTemperature)
            }
        }
    }

    /**
     * Writes into an object the caller opened; both keys are always written, with JSON null for
     * null values.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetDaikinHeatPumpStatusQuery.WaterTemperatureStatus,
    ) {
        writer.name("waterTemperatureEnabled")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.waterTemperatureEnabled)
        writer.name("currentWaterTemperature")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.currentWaterTemperature)
    }
}
