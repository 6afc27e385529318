/*
 * Reads and writes a device of GetFentaNiaDeviceStateQuery: its id, its __typename and a status
 * object handled by CurrentStateDataAdapter. Unlike the preferences device, all three fields are
 * required here. DevicesListAdapter uses this adapter for each element of the devices list.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.flex.graphql.GetFentaNiaDeviceStateQuery.Device
import app.flex.graphql.GetFentaNiaDeviceStateQuery.Status
import app.graphql.api.Adapters

object DeviceWithStatusAdapter : Adapter<Device> {
    private val RESPONSE_NAMES = listOf("id", "__typename", "status")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Device {
        var id: String? = null
        var typename: String? = null
        var status: Status? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // status uses Adapters.obj without Adapters.nullable, so its value goes straight
                // to CurrentStateDataAdapter as an object.
                2 -> status = Adapters.obj(CurrentStateDataAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) {
            missingField(reader, "id")
        }
        if (typename == null) {
            missingField(reader, "__typename")
        }
        // missingField throws, so a device whose status key never appeared fails the whole read
        // instead of yielding a Device with a null status.
        if (status == null) {
            missingField(reader, "status")
        }
        return Device(id, typename, status)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Device) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("status")
        Adapters.obj(CurrentStateDataAdapter, false).toJson(writer, customScalarAdapters, value.status)
    }
}

/**
 * This file-private alias for __typename is used by toJson. Its private scope keeps it separate
 * from the alias in DevicePreferencesAdapter.kt.
 */
private val Device.typename: String get() = __typename
