/*
 * Parses and writes one entry of the sensorTelemetry array as
 * HeatpumpSensorTelemetry.SensorTelemetry. The code string is read directly. The connectivity and
 * telemetry objects are passed to ConnectivityAdapter and TelemetryAdapter through obj() and
 * nullable(), so those adapters only see the fields of non-null objects.
 * HeatpumpSensorTelemetryAdapter drives this adapter once for each non-null list element.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SensorTelemetryAdapter : Adapter<HeatpumpSensorTelemetry.SensorTelemetry> {
    /**
     * Indices 0 to 2 here must line up with the branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("code", "connectivity", "telemetry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeatpumpSensorTelemetry.SensorTelemetry {
        var code: String? = null
        var connectivity: HeatpumpSensorTelemetry.Connectivity? = null
        var telemetry: HeatpumpSensorTelemetry.Telemetry? = null

        // Fields missing from an entry keep their starting null value, so {"code":"a"} gives null
        // for both connectivity and telemetry.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> connectivity = ConnectivityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> telemetry = TelemetryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return HeatpumpSensorTelemetry.SensorTelemetry(
            code = code,
            connectivity = connectivity,
            telemetry = telemetry
        )
    }

    /**
     * Writes all three names in RESPONSE_NAMES order, null values included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeatpumpSensorTelemetry.SensorTelemetry) {
        writer.name("code")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("connectivity")
        ConnectivityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.connectivity)
        writer.name("telemetry")
        TelemetryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.telemetry)
    }
}
