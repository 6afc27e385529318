/*
 * Converts the SetHotWaterState payload of SetDaikinHeatPumpHotWaterStateMutation, whose one
 * optional heatPumpDevice object is read and written through HotWaterDeviceIdAdapter. If the key
 * is missing or holds JSON null, SetHotWaterState holds null. No field here is required, so
 * fromJson never calls missingField. toJson always writes the heatPumpDevice key, with null when
 * there is no device.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.SetDaikinHeatPumpHotWaterStateMutation.HeatPumpDevice
import app.flex.graphql.SetDaikinHeatPumpHotWaterStateMutation.SetHotWaterState
import app.graphql.api.Adapters

object HeatPumpDeviceDataAdapter : Adapter<SetHotWaterState> {
    private val RESPONSE_NAMES = listOf("heatPumpDevice")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetHotWaterState {
        var heatPumpDevice: HeatPumpDevice? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> heatPumpDevice = Adapters.nullable(Adapters.obj(HotWaterDeviceIdAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetHotWaterState(heatPumpDevice)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetHotWaterState) {
        writer.name("heatPumpDevice")
        Adapters.nullable(Adapters.obj(HotWaterDeviceIdAdapter, false)).toJson(writer, customScalarAdapters, value.heatPumpDevice)
    }
}
