/*
 * Reads and writes one polymorphic sensor entry: it first finds __typename, then, depending on
 * that name, reads the matching fragment from the same object. Rewinding relies on
 * HeatpumpSensorConfigurationAdapter wrapping this adapter in obj(true), which buffers each sensor
 * object.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes


object SensorAdapter : Adapter<HeatpumpSensorConfiguration.Sensor> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): HeatpumpSensorConfiguration.Sensor {
        var typename: String? = null

        // Every other key is skipped here; the fragment fields are picked up later on a second
        // pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a typename no fragment can be chosen, so a missing __typename fails straight
        // away.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Each fragment is read only when its type condition matches, from the start of the object
        var onADCSensorConfiguration: HeatpumpSensorConfiguration.OnADCSensorConfiguration? = null
        // True when typename is ADCSensorConfiguration; a typename of ZigbeeSensorConfiguration,
        // for example, skips this block and leaves the field null.
        if (possibleTypes("ADCSensorConfiguration").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            // The typename scan consumed the object, so the reader goes back to its start before
            // the fragment adapter reads.
            reader.rewind()
            onADCSensorConfiguration = OnADCSensorConfigurationAdapter.fromJson(reader, customScalarAdapters)
        }

        var onZigbeeSensorConfiguration: HeatpumpSensorConfiguration.OnZigbeeSensorConfiguration? = null
        if (possibleTypes("ZigbeeSensorConfiguration").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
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
        customScalarAdapters: CustomScalarAdapters,
        value: HeatpumpSensorConfiguration.Sensor,
    ) {
        // Fragments write their fields into this same open object, so a sensor with both fragments
        // null is written with __typename alone.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onADCSensorConfiguration != null) {
            OnADCSensorConfigurationAdapter.toJson(writer, customScalarAdapters, value.onADCSensorConfiguration)
        }
        if (value.onZigbeeSensorConfiguration != null) {
            OnZigbeeSensorConfigurationAdapter.toJson(writer, customScalarAdapters, value.onZigbeeSensorConfiguration)
        }
    }
}
