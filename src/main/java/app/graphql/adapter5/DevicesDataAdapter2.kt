/*
 * Converts the top-level data of GetFentaNiaDevicePreferenceSettingsQuery, whose only field is the
 * devices list, between JSON and its Data type. Each list element is an object handled by
 * DeviceAdapter3. The list as a whole may be null, but its elements may not. toJson mirrors
 * fromJson and writes the devices name even when the list is null.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetFentaNiaDevicePreferenceSettingsQuery
import app.graphql.api.Adapters

/** Adapter for [GetFentaNiaDevicePreferenceSettingsQuery.Data] */
object DevicesDataAdapter2 : Adapter<GetFentaNiaDevicePreferenceSettingsQuery.Data> {
    private val RESPONSE_NAMES = listOf("devices")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetFentaNiaDevicePreferenceSettingsQuery.Data {
        var devices: List<GetFentaNiaDevicePreferenceSettingsQuery.Device>? = null

        // devices is the only recognized name, so selectName yields 0 for it and any other result
        // ends the loop. A missing devices key leaves the list null without failing.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    devices = Adapters
                        .nullable(
                            Adapters.list(
                                Adapters.obj(DeviceAdapter3)
                            )
                        )
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        return GetFentaNiaDevicePreferenceSettingsQuery.Data(
            devices = devices
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFentaNiaDevicePreferenceSettingsQuery.Data
    ) {
        writer.name("devices")
        Adapters
            .nullable(Adapters.list(Adapters.obj(DeviceAdapter3)))
            .toJson(writer, customScalarAdapters, value.devices)
    }
}
