/*
 * Reads and writes the single online flag of a sensor's connectivity object as
 * HeatpumpSensorTelemetry.Connectivity. SensorTelemetryAdapter reaches it through obj() and
 * nullable().
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ConnectivityAdapter : Adapter<HeatpumpSensorTelemetry.Connectivity> {
    val RESPONSE_NAMES = listOf("online")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeatpumpSensorTelemetry.Connectivity {
        var online: Boolean? = null

        // If online never appears, it stays null. If it appears twice, the last value wins. The
        // loop stops on any index that has no branch.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> online = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return HeatpumpSensorTelemetry.Connectivity(online)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeatpumpSensorTelemetry.Connectivity) {
        writer.name("online")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.online)
    }
}
