/*
 * Reads and writes a device of GetFentaNiaDevicePreferencesQuery: the id and __typename strings
 * plus an optional preferences object, which TargetSettingsAdapter handles. fromJson collects
 * fields in whatever order they arrive and then insists on id and __typename. toJson writes all
 * three keys in a fixed order.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.flex.graphql.GetFentaNiaDevicePreferencesQuery.Device
import app.flex.graphql.GetFentaNiaDevicePreferencesQuery.Preferences
import app.graphql.api.Adapters

object DevicePreferencesAdapter : Adapter<Device> {
    private val RESPONSE_NAMES = listOf("id", "__typename", "preferences")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Device {
        var deviceId: String? = null
        var typename: String? = null
        var preferences: Preferences? = null
        while (true) {
            // Each branch number is a position in RESPONSE_NAMES, so reordering that list means
            // renumbering these branches.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> deviceId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> preferences = Adapters.nullable(Adapters.obj(TargetSettingsAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so a response without id or __typename fails here. preferences has
        // no such check and may stay null.
        if (deviceId == null) {
            missingField(reader, "id")
        }
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return Device(deviceId, typename, preferences)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Device) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("preferences")
        Adapters.nullable(Adapters.obj(TargetSettingsAdapter, false)).toJson(writer, customScalarAdapters, value.preferences)
    }
}

/**
 * This file-private alias lets toJson read __typename as typename. Because it is private, it does
 * not clash with the same-named extension on a different Device type in
 * DeviceWithStatusAdapter.kt.
 */
private val Device.typename: String get() = __typename
