/*
 * Converts the top-level data of SetDaikinHeatPumpRoomTemperatureMutation, which holds only the
 * optional setRoomTemperature payload. HeatPumpDeviceWrapperAdapter handles that payload and reads
 * heatPumpDevice in turn through KrakenflexDeviceIdAdapter2. Every level of this chain is
 * optional, so a response of {"setRoomTemperature": null} reads as Data(null) without error.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.SetDaikinHeatPumpRoomTemperatureMutation.Data
import app.flex.graphql.SetDaikinHeatPumpRoomTemperatureMutation.SetRoomTemperature
import app.graphql.api.Adapters

object SetRoomTemperatureDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("setRoomTemperature")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var setRoomTemperature: SetRoomTemperature? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> setRoomTemperature = Adapters.nullable(Adapters.obj(HeatPumpDeviceWrapperAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(setRoomTemperature)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("setRoomTemperature")
        Adapters.nullable(Adapters.obj(HeatPumpDeviceWrapperAdapter, false)).toJson(writer, customScalarAdapters, value.setRoomTemperature)
    }
}
