/*
 * Converts the top-level data of GetFentaNiaDeviceStateQuery, whose only field, devices, is an
 * optional list read element by element with DeviceWithStatusAdapter. An absent key or JSON null
 * gives Data(null), while an empty array gives an empty list.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetFentaNiaDeviceStateQuery.Data
import app.flex.graphql.GetFentaNiaDeviceStateQuery.Device
import app.graphql.api.Adapters

object DevicesListAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("devices")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var devices: List<Device>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The elements are not wrapped in Adapters.nullable, so every element must be a
                // device object, and each needs id, __typename and status.
                0 -> devices = Adapters.nullable(Adapters.list(Adapters.obj(DeviceWithStatusAdapter, false))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(devices)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("devices")
        Adapters.nullable(Adapters.list(Adapters.obj(DeviceWithStatusAdapter, false))).toJson(writer, customScalarAdapters, value.devices)
    }
}
