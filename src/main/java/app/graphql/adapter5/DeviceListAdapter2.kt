/*
 * Converts the top-level Data of the charge-point devices query, whose single devices field is a
 * nullable JSON array of device objects handled by DeviceAdapter2. fromJson leaves devices null
 * when the key is absent or null. toJson always writes the key, as JSON null in that case.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaChargePointDevicesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Holds the Data of GetFentaNiaChargePointDevicesQuery, a nullable list of devices.
 */
data object DeviceListAdapter2 : Adapter<GetFentaNiaChargePointDevicesQuery.Data> {
    private val RESPONSE_NAMES = listOf("devices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaChargePointDevicesQuery.Data {
        var devices: List<GetFentaNiaChargePointDevicesQuery.Device>? = null

        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // obj(true) opens and buffers each element so DeviceAdapter2 may rewind it,
                    // list() walks the array, and nullable() accepts a null array; an empty array
                    // gives an empty list.
                    devices = DeviceAdapter2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                }

                else -> break@fields
            }
        }

        return GetFentaNiaChargePointDevicesQuery.Data(devices)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaChargePointDevicesQuery.Data) {
        writer.name("devices")
        DeviceAdapter2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.devices)
    }

}
