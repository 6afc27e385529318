/*
 * Converts the heatPumpDevice object of SetDaikinHeatPumpHotWaterStateMutation, which has a single
 * nullable krakenflexDeviceId field, between JSON and its HeatPumpDevice type. It follows the same
 * shape as HeatPumpDeviceIdAdapter but is typed to a separate class, so the two adapters cannot
 * stand in for each other.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.SetDaikinHeatPumpHotWaterStateMutation
import app.graphql.api.Adapters

/** Adapter for [SetDaikinHeatPumpHotWaterStateMutation.HeatPumpDevice] */
object HotWaterDeviceIdAdapter : Adapter<SetDaikinHeatPumpHotWaterStateMutation.HeatPumpDevice> {
    private val RESPONSE_NAMES = listOf("krakenflexDeviceId")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SetDaikinHeatPumpHotWaterStateMutation.HeatPumpDevice {
        var flexDeviceId: String? = null

        // Any selectName result other than 0 ends reading. If the key repeats, the last value
        // wins, and if it is missing, the id stays null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    flexDeviceId = Adapters
                        .NullableStringAdapter
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        return SetDaikinHeatPumpHotWaterStateMutation.HeatPumpDevice(
            krakenflexDeviceId = flexDeviceId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetDaikinHeatPumpHotWaterStateMutation.HeatPumpDevice
    ) {
        // A null id is written as an explicit JSON null rather than leaving the key out.
        writer.name("krakenflexDeviceId")
        Adapters.NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.krakenflexDeviceId
        )
    }
}
