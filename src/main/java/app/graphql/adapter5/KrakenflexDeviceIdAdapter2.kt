/*
 * Reads and writes the HeatPumpDevice of SetDaikinHeatPumpRoomTemperatureMutation, which carries
 * only krakenflexDeviceId. That field uses the nullable string adapter and has no missingField
 * check. So a missing key and a JSON null both give HeatPumpDevice(null), and toJson then writes
 * null rather than skipping the key.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.SetDaikinHeatPumpRoomTemperatureMutation.HeatPumpDevice
import app.graphql.api.Adapters

object KrakenflexDeviceIdAdapter2 : Adapter<HeatPumpDevice> {
    private val RESPONSE_NAMES = listOf("krakenflexDeviceId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeatPumpDevice {
        var krakenflexDeviceId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> krakenflexDeviceId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return HeatPumpDevice(krakenflexDeviceId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeatPumpDevice) {
        writer.name("krakenflexDeviceId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.krakenflexDeviceId)
    }
}
