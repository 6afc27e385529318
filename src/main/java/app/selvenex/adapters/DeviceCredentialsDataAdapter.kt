/*
 * Reads and writes the top-level data of the device credentials query, a single
 * selveNexDeviceCredentials entry whose contents are handed to DeviceCredentialsAdapter.
 */
package app.selvenex.adapters

import app.graphql.queries.SelveNexDeviceCredentialsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Top-level data of SelveNexDeviceCredentialsQuery. The credentials object itself may be null,
 * but DeviceCredentialsAdapter requires its inner fields.
 */
object DeviceCredentialsDataAdapter : Adapter<SelveNexDeviceCredentialsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelveNexDeviceCredentialsQuery.Data {
        var _selveNexDeviceCredentials: SelveNexDeviceCredentialsQuery.SelveNexDeviceCredentials? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() lets DeviceCredentialsAdapter read inside the nested object's braces, and
                // nullable() turns a JSON null into a null result before that adapter is reached.
                0 -> _selveNexDeviceCredentials = DeviceCredentialsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appears, the local stays null, so a missing entry and an explicit null
        // produce the same Data.
        return SelveNexDeviceCredentialsQuery.Data(
            selveNexDeviceCredentials = _selveNexDeviceCredentials
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelveNexDeviceCredentialsQuery.Data) {
        writer.name("selveNexDeviceCredentials")
        // A null value is written as JSON null under the same name, so the output always carries
        // this key.
        DeviceCredentialsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.selveNexDeviceCredentials)
    }

    private val RESPONSE_NAMES = listOf("selveNexDeviceCredentials")
}
