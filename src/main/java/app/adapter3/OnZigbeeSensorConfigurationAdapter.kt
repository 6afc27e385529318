/*
 * Reads and writes the Zigbee sensor fragment: code, displayName and id, all optional strings,
 * following the same pattern as the ADC fragment adapter.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter


object OnZigbeeSensorConfigurationAdapter : Adapter<HeatpumpSensorConfiguration.OnZigbeeSensorConfiguration> {
    private val RESPONSE_NAMES = listOf("code", "displayName", "id")

    /**
     * Called by SensorAdapter after a rewind, so names are matched from the top of the sensor
     * object; keys outside the three listed are skipped by selectName.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): HeatpumpSensorConfiguration.OnZigbeeSensorConfiguration {
        var code: String? = null
        var displayName: String? = null
        var id: String? = null

        // The loop ends once selectName returns an index outside the list at the object's end,
        // leaving unseen fields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return HeatpumpSensorConfiguration.OnZigbeeSensorConfiguration(
            code = code,
            displayName = displayName,
            id = id,
        )
    }

    /**
     * Emits all three names even when their values are null, writing nulls, inside the object the
     * caller has open.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HeatpumpSensorConfiguration.OnZigbeeSensorConfiguration,
    ) {
        writer.name("code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

        writer.name("displayName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)

        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
