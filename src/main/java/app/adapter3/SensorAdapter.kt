package app.adapter3

import Q4.JsonReader
import Q4.JsonWriter

object SensorAdapter : M4.Adapter<HeatpumpSensorConfiguration.Sensor> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: M4.CustomScalarAdapters,
    ): HeatpumpSensorConfiguration.Sensor {
        var typename: String? = null

        // This pass reads only __typename; the fragment adapters read the fragment fields
        // afterwards.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = M4.Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A sensor without __typename fails here, before either fragment is tried.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Each fragment is read only when its type condition matches, from the start of the object
        var onADCSensorConfiguration: HeatpumpSensorConfiguration.OnADCSensorConfiguration? = null
        // The name passed must equal the schema type name, or the fragment stays null for every
        // sensor.
        if (M4.n_2
                .b(
                    M4.n_2.f("ADCSensorConfiguration"),
                    customScalarAdapters.c,
                    typename,
                    customScalarAdapters.d,
                    null,
                )
        ) {
            reader.L()
            onADCSensorConfiguration = OnADCSensorConfigurationAdapter.fromJson(reader, customScalarAdapters)
        }

        // Checked independently of the ADC fragment, so a sensor can carry neither, one or both.
        var onZigbeeSensorConfiguration: HeatpumpSensorConfiguration.OnZigbeeSensorConfiguration? = null
        if (M4.n_2
                .b(
                    M4.n_2.f("ZigbeeSensorConfiguration"),
                    customScalarAdapters.c,
                    typename,
                    customScalarAdapters.d,
                    null,
                )
        ) {
            reader.L()
            onZigbeeSensorConfiguration = OnZigbeeSensorConfigurationAdapter.fromJson(reader, customScalarAdapters)
        }

        return HeatpumpSensorConfiguration.Sensor(
            __typename = typename,
            onADCSensorConfiguration = onADCSensorConfiguration,
            onZigbeeSensorConfiguration = onZigbeeSensorConfiguration,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: M4.CustomScalarAdapters,
        value: HeatpumpSensorConfiguration.Sensor,
    ) {
        writer.N("__typename")
        M4.Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written flat after __typename; if both fragments are set, code and
        // displayName are written twice.
        if (value.onADCSensorConfiguration != null) {
            OnADCSensorConfigurationAdapter.toJson(writer, customScalarAdapters, value.onADCSensorConfiguration)
        }
        if (value.onZigbeeSensorConfiguration != null) {
            OnZigbeeSensorConfigurationAdapter.toJson(writer, customScalarAdapters, value.onZigbeeSensorConfiguration)
        }
    }
}
