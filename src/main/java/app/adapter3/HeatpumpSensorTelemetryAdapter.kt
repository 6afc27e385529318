/*
 * Reads and writes the sensorTelemetry array of HeatpumpSensorTelemetry, handing each element to
 * SensorTelemetryAdapter.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object HeatpumpSensorTelemetryAdapter : Adapter<HeatpumpSensorTelemetry> {
    val RESPONSE_NAMES = listOf("sensorTelemetry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeatpumpSensorTelemetry {
        var sensorTelemetry: List<HeatpumpSensorTelemetry.SensorTelemetry?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers nest with the rightmost outermost. The outer nullable() allows a
                // null array, list() reads the array, the inner nullable() allows null entries,
                // and obj() handles each entry's braces. For [{"code":"a"}, null] the result is
                // two entries, the second of them null.
                0 -> sensorTelemetry = SensorTelemetryAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return HeatpumpSensorTelemetry(sensorTelemetry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeatpumpSensorTelemetry) {
        writer.name("sensorTelemetry")
        SensorTelemetryAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sensorTelemetry)
    }
}
