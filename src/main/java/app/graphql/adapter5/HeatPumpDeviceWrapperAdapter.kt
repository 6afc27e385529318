/*
 * Converts the SetRoomTemperature payload of SetDaikinHeatPumpRoomTemperatureMutation. Its one
 * optional field, heatPumpDevice, is read and written through KrakenflexDeviceIdAdapter2, which
 * holds a nullable krakenflexDeviceId. SetRoomTemperatureDataAdapter calls this adapter for its
 * setRoomTemperature field, so data passes from Data to SetRoomTemperature and then to
 * HeatPumpDevice. An absent or null heatPumpDevice leaves the field null.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.SetDaikinHeatPumpRoomTemperatureMutation.HeatPumpDevice
import app.flex.graphql.SetDaikinHeatPumpRoomTemperatureMutation.SetRoomTemperature
import app.graphql.api.Adapters

object HeatPumpDeviceWrapperAdapter : Adapter<SetRoomTemperature> {
    private val RESPONSE_NAMES = listOf("heatPumpDevice")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetRoomTemperature {
        var heatPumpDevice: HeatPumpDevice? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> heatPumpDevice = Adapters.nullable(Adapters.obj(KrakenflexDeviceIdAdapter2, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetRoomTemperature(heatPumpDevice)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetRoomTemperature) {
        writer.name("heatPumpDevice")
        Adapters.nullable(Adapters.obj(KrakenflexDeviceIdAdapter2, false)).toJson(writer, customScalarAdapters, value.heatPumpDevice)
    }
}
