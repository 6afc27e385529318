/*
 * Maps the top-level data of SetDaikinHeatPumpClimateControlMutation, which holds the optional
 * setClimateControlState result, to and from JSON. HeatPumpDeviceAdapter handles the result object
 * and in turn passes the device to HeatPumpDeviceIdAdapter, so a response is unpacked as data,
 * then state, then device, then id. A null or absent result gives Data with setClimateControlState
 * set to null.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.SetDaikinHeatPumpClimateControlMutation
import app.graphql.api.Adapters

/** Adapter for [SetDaikinHeatPumpClimateControlMutation.Data] */
object SetClimateControlStateDataAdapter : Adapter<SetDaikinHeatPumpClimateControlMutation.Data> {
    private val RESPONSE_NAMES = listOf("setClimateControlState")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetDaikinHeatPumpClimateControlMutation.Data {
        var setClimateControlState: SetDaikinHeatPumpClimateControlMutation.SetClimateControlState? = null

        loop@ while (true) {
            // Index 0 is the only recognized name, and any other selectName result stops the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    setClimateControlState = Adapters
                        .nullable(Adapters.obj(HeatPumpDeviceAdapter))
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        return SetDaikinHeatPumpClimateControlMutation.Data(
            setClimateControlState = setClimateControlState
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetDaikinHeatPumpClimateControlMutation.Data
    ) {
        // The key is written even when the value is null.
        writer.name("setClimateControlState")
        Adapters
            .nullable(Adapters.obj(HeatPumpDeviceAdapter))
            .toJson(writer, customScalarAdapters, value.setClimateControlState)
    }
}
