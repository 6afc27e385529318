/*
 * Converts one device of the FentaNia device-states response between JSON and
 * GetFentaNiaDevicesStatesQuery.Device. DevicesAdapter3 reaches it through obj().list(), so each
 * call sees the fields of one object that is already open. id and __typename are read as strings,
 * and status goes to DeviceStateAdapter2, wrapped in obj() so that the nested braces are opened
 * and closed around it.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDevicesStatesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object DeviceAdapter5 : Adapter<GetFentaNiaDevicesStatesQuery.Device> {
    /**
     * selectName returns a position in this list, and the when branches below match on those
     * positions, so this order must stay in step with them.
     */
    private val RESPONSE_NAMES = listOf("id", "__typename", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaDevicesStatesQuery.Device {
        var id: String? = null
        var typename: String? = null
        var status: GetFentaNiaDevicesStatesQuery.Status? = null

        // Keys may arrive in any order, and the loop ends once selectName reports no further
        // listed name.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> status = DeviceStateAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All three fields are required: if a key never appeared, its variable is still null and
        // missingField throws, naming that field.
        return GetFentaNiaDevicesStatesQuery.Device(
            id = id ?: missingField(reader, "id"),
            __typename = typename ?: missingField(reader, "__typename"),
            status = status ?: missingField(reader, "status")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaDevicesStatesQuery.Device) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("status")
        DeviceStateAdapter2.obj().toJson(writer, customScalarAdapters, value.status)
    }
}

/**
 * Gives toJson a plain name for __typename; the property only forwards the value.
 */
private val GetFentaNiaDevicesStatesQuery.Device.typename: String get() = __typename
