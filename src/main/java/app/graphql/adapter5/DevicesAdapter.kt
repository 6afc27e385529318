/*
 * Converts the Data of the inverter telemetry query: a single devices key holding a nullable array
 * whose elements DeviceSummaryAdapter reads and writes. An absent or null key leaves devices null,
 * and toJson then writes "devices": null.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Holds the Data of GetFentaNiaInverterTelemetryQuery, a nullable list of devices.
 */
data object DevicesAdapter : Adapter<GetFentaNiaInverterTelemetryQuery.Data> {
    private val RESPONSE_NAMES = listOf("devices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaInverterTelemetryQuery.Data {
        var devices: List<GetFentaNiaInverterTelemetryQuery.Device>? = null

        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // obj(true) opens and buffers each element. The buffer is required because
                    // DeviceSummaryAdapter rewinds the reader to read its inline fragment. list()
                    // and then nullable() turn the array into a list that may itself be null.
                    devices = DeviceSummaryAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                }

                else -> break@fields
            }
        }

        return GetFentaNiaInverterTelemetryQuery.Data(devices)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaInverterTelemetryQuery.Data) {
        writer.name("devices")
        DeviceSummaryAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.devices)
    }
}
