/*
 * Converts the top-level data of SetDaikinHeatPumpHotWaterStateMutation, whose single optional
 * field setHotWaterState is an object handled by HeatPumpDeviceDataAdapter. fromJson accepts the
 * field as null or absent and then returns Data holding null. toJson writes the setHotWaterState
 * name followed by either the object or JSON null.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.SetDaikinHeatPumpHotWaterStateMutation
import app.graphql.api.Adapters

/** Adapter for [SetDaikinHeatPumpHotWaterStateMutation.Data] */
object SetHotWaterStateDataAdapter : Adapter<SetDaikinHeatPumpHotWaterStateMutation.Data> {
    private val RESPONSE_NAMES = listOf("setHotWaterState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetDaikinHeatPumpHotWaterStateMutation.Data {
        var setHotWaterState: SetDaikinHeatPumpHotWaterStateMutation.SetHotWaterState? = null

        // Only index 0 is handled, and any other result ends the loop, leaving setHotWaterState
        // null if the key never appeared.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // nullable checks for JSON null before obj opens the object, so
                    // HeatPumpDeviceDataAdapter only ever receives a real object.
                    setHotWaterState =
                        Adapters.nullable(Adapters.obj(HeatPumpDeviceDataAdapter))
                            .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        return SetDaikinHeatPumpHotWaterStateMutation.Data(
            setHotWaterState = setHotWaterState
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetDaikinHeatPumpHotWaterStateMutation.Data
    ) {
        writer.name("setHotWaterState")
        Adapters.nullable(Adapters.obj(HeatPumpDeviceDataAdapter))
            .toJson(writer, customScalarAdapters, value.setHotWaterState)
    }
}
