package app.adapter3

import Q4.JsonReader
import Q4.JsonWriter

/**
 * Reads the ZigbeeSensorConfiguration fragment fields; SensorAdapter calls it only when __typename
 * matches that type.
 */
object OnZigbeeSensorConfigurationAdapter : M4.Adapter<HeatpumpSensorConfiguration.OnZigbeeSensorConfiguration> {
    private val RESPONSE_NAMES = listOf("code", "displayName", "id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: M4.CustomScalarAdapters,
    ): HeatpumpSensorConfiguration.OnZigbeeSensorConfiguration {
        var code: String? = null
        var displayName: String? = null
        var id: String? = null

        // Unlike id in ReadingNodeAdapter, this id is optional and stays null when missing.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = M4.Adapters.i.fromJson(reader, customScalarAdapters)
                1 -> displayName = M4.Adapters.i.fromJson(reader, customScalarAdapters)
                2 -> id = M4.Adapters.i.fromJson(reader, customScalarAdapters)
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
     * Writes only its three keys, into the object the caller already has open.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: M4.CustomScalarAdapters,
        value: HeatpumpSensorConfiguration.OnZigbeeSensorConfiguration,
    ) {
        writer.N("code")
        M4.Adapters.i.toJson(writer, customScalarAdapters, value.code)

        writer.N("displayName")
        M4.Adapters.i.toJson(writer, customScalarAdapters, value.displayName)

        writer.N("id")
        M4.Adapters.i.toJson(writer, customScalarAdapters, value.id)
    }
}
