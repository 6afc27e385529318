/*
 * Turns the data of GetFentaNiaDevicePreferencesQuery into its Data type and back, with devices as
 * the single field. DevicePreferencesAdapter reads and writes each element as an object. The list
 * may be null or absent, in which case Data holds null, but its elements are not declared
 * nullable. Writing always emits the devices name, followed by JSON null when the list is null.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetFentaNiaDevicePreferencesQuery
import app.graphql.api.Adapters

object DevicesResponseAdapter : Adapter<GetFentaNiaDevicePreferencesQuery.Data> {
    /**
     * There is a single entry, so the only index fromJson acts on is 0.
     */
    private val RESPONSE_NAMES = listOf("devices")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetFentaNiaDevicePreferencesQuery.Data {
        var devices: List<GetFentaNiaDevicePreferencesQuery.Device>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    devices = Adapters.nullable(
                        Adapters.list(
                            Adapters.obj(
                                DevicePreferencesAdapter
                            )
                        )
                    ).fromJson(reader, customScalarAdapters)
                }

                else -> break@loop
            }
        }

        // No field here is required, so an empty JSON object still yields Data(devices = null).
        return GetFentaNiaDevicePreferencesQuery.Data(
            devices = devices
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFentaNiaDevicePreferencesQuery.Data,
    ) {
        writer.name("devices")
        Adapters.nullable(
            Adapters.list(
                Adapters.obj(
                    DevicePreferencesAdapter
                )
            )
        ).toJson(writer, customScalarAdapters, value.devices)
    }
}
