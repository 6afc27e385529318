/*
 * Reads and writes the ADC sensor fragment's two optional string fields, code and displayName.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter


object OnADCSensorConfigurationAdapter : Adapter<HeatpumpSensorConfiguration.OnADCSensorConfiguration> {
    private val RESPONSE_NAMES = listOf("code", "displayName")

    /**
     * Starts from the reader's current position without opening an object; SensorAdapter rewinds
     * the buffered sensor object before calling it, so both fields are found wherever they sit
     * among the other sensor keys.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): HeatpumpSensorConfiguration.OnADCSensorConfiguration {
        var code: String? = null
        var displayName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    code =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)

                1 ->
                    displayName =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Neither field is required, so an object lacking both yields code and displayName null
        // rather than an error.
        return HeatpumpSensorConfiguration.OnADCSensorConfiguration(
            code = code,
            displayName = displayName,
        )
    }

    /**
     * Writes into the object already open in the writer, which is how SensorAdapter places these
     * fields beside __typename.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HeatpumpSensorConfiguration.OnADCSensorConfiguration,
    ) {
        writer.name("code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

        writer.name("displayName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
}
