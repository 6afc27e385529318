/*
 * Handles the setClimateControlState payload of SetDaikinHeatPumpClimateControlMutation, whose
 * only field is heatPumpDevice. The nested object is passed to HeatPumpDeviceIdAdapter, wrapped so
 * that a JSON null yields a null heatPumpDevice. SetClimateControlStateDataAdapter uses this
 * adapter for the payload, so decoding runs from Data to this state object and then to the device
 * id.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.SetDaikinHeatPumpClimateControlMutation
import app.graphql.api.Adapters

/** Adapter for [SetDaikinHeatPumpClimateControlMutation.SetClimateControlState] */
object HeatPumpDeviceAdapter : Adapter<SetDaikinHeatPumpClimateControlMutation.SetClimateControlState> {
    private val RESPONSE_NAMES = listOf("heatPumpDevice")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetDaikinHeatPumpClimateControlMutation.SetClimateControlState {
        var heatPumpDevice: SetDaikinHeatPumpClimateControlMutation.HeatPumpDevice? = null

        // Nothing is required: if heatPumpDevice is absent, the loop ends at once and the result
        // holds null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    heatPumpDevice = Adapters
                        .nullable(
                            Adapters.obj(HeatPumpDeviceIdAdapter)
                        )
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        return SetDaikinHeatPumpClimateControlMutation.SetClimateControlState(
            heatPumpDevice = heatPumpDevice
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetDaikinHeatPumpClimateControlMutation.SetClimateControlState
    ) {
        // When the value is null, this writes JSON null under heatPumpDevice, so the key is always
        // present.
        writer.name("heatPumpDevice")
        Adapters.nullable(Adapters.obj(HeatPumpDeviceIdAdapter))
            .toJson(writer, customScalarAdapters, value.heatPumpDevice)
    }
}
