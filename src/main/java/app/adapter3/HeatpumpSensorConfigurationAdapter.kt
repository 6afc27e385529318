package app.adapter3

import adapters4.CodeValueAdapter
import app.energy.control.ZoneType
import Q4.JsonReader
import Q4.JsonWriter

object HeatpumpSensorConfigurationAdapter : M4.Adapter<HeatpumpSensorConfiguration> {
    private val RESPONSE_NAMES = listOf("sensors", "code", "__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: M4.CustomScalarAdapters,
    ): HeatpumpSensorConfiguration {
        // Only __typename is required; sensors, code and each sensor entry may be absent or null.
        var sensors: List<HeatpumpSensorConfiguration.Sensor?>? = null
        var code: ZoneType? = null
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each sensor object goes through SensorAdapter, which throws when the object
                // lacks __typename.
                0 -> sensors =
                    M4.Adapters.b(
                        M4.Adapters.a(M4.Adapters.b(M4.Adapters.c(SensorAdapter, true))),
                    ).fromJson(reader, customScalarAdapters)

                // code is mapped to ZoneType by CodeValueAdapter.
                1 -> code = M4.Adapters.b(CodeValueAdapter).fromJson(reader, customScalarAdapters)

                2 -> typename = M4.Adapters.a.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return HeatpumpSensorConfiguration(
            sensors = sensors,
            code = code,
            __typename = typename ?: M4.f_2.a(reader, "__typename"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: M4.CustomScalarAdapters,
        value: HeatpumpSensorConfiguration,
    ) {
        // Key order and adapter chains mirror fromJson, so change both together.
        writer.N("sensors")
        M4.Adapters
            .b(M4.Adapters.a(M4.Adapters.b(M4.Adapters.c(SensorAdapter, true))))
            .toJson(writer, customScalarAdapters, value.sensors)

        writer.N("code")
        M4.Adapters.b(CodeValueAdapter).toJson(writer, customScalarAdapters, value.code)

        writer.N("__typename")
        M4.Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
    }
}
