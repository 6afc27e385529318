package app.adapter3

import Q4.JsonReader
import Q4.JsonWriter

/**
 * Reads the ADCSensorConfiguration fragment fields; SensorAdapter calls it only when __typename
 * matches that type.
 */
object OnADCSensorConfigurationAdapter : M4.Adapter<HeatpumpSensorConfiguration.OnADCSensorConfiguration> {
    private val RESPONSE_NAMES = listOf("code", "displayName")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: M4.CustomScalarAdapters,
    ): HeatpumpSensorConfiguration.OnADCSensorConfiguration {
        var code: String? = null
        var displayName: String? = null

        // An unrecognised key ends the loop, and both fields stay null when absent.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    code =
                        M4.Adapters.i.fromJson(reader, customScalarAdapters)

                1 ->
                    displayName =
                        M4.Adapters.i.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return HeatpumpSensorConfiguration.OnADCSensorConfiguration(
            code = code,
            displayName = displayName,
        )
    }

    /**
     * Writes only its two keys, into the object the caller already has open next to __typename.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: M4.CustomScalarAdapters,
        value: HeatpumpSensorConfiguration.OnADCSensorConfiguration,
    ) {
        writer.N("code")
        M4.Adapters.i.toJson(writer, customScalarAdapters, value.code)

        writer.N("displayName")
        M4.Adapters.i.toJson(writer, customScalarAdapters, value.displayName)
    }
}
