/*
 * Converts the top-level data of GetFentaNiaDevicesStatesQuery. Its one field, devices, is a
 * nullable array of device objects. Each element is handled by DeviceAdapter5, wrapped in obj()
 * for the object braces and list() for the array. nullable() on the outside maps a null devices
 * array to a null list.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDevicesStatesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object DevicesAdapter3 : Adapter<GetFentaNiaDevicesStatesQuery.Data> {
    private val RESPONSE_NAMES = listOf("devices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaDevicesStatesQuery.Data {
        var devices: List<GetFentaNiaDevicesStatesQuery.Device>? = null

        // Returns once no further listed key remains; if the devices key is missing, the result is
        // Data(null).
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> devices = DeviceAdapter5.obj().list().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )

                else -> return GetFentaNiaDevicesStatesQuery.Data(devices)
            }
        }
    }

    /**
     * Writes the devices key into an object the caller opened, with JSON null if the list is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaDevicesStatesQuery.Data) {
        writer.name("devices")
        DeviceAdapter5.obj().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.devices
        )
    }
}
