/*
 * Decodes a property of the smart devices query that has its own __typename and id, plus more
 * fields that NetworksDataAdapter reads from the same JSON object. fromJson reads the two own
 * keys, rewinds, and then lets NetworksDataAdapter read the object again. toJson writes the own
 * keys and then NetworksDataAdapter's fields into the same open object.
 */
package app.graphql.adapters2

import account.tariffcodes.GetSmartDevicesForPropertyQuery
import app.adapter3.NetworksDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdentifiedNodeAdapter2 : Adapter<GetSmartDevicesForPropertyQuery.SmartDevicesProperty> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartDevicesForPropertyQuery.SmartDevicesProperty {
        var typename: String? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // Without the rewind above, the reader would already be at the end of the object and
        // NetworksDataAdapter would find no fields.
        val smartDeviceNetworks = NetworksDataAdapter.fromJson(reader, customScalarAdapters)

        // This check comes after the fragment read, so a missing __typename is reported only once
        // NetworksDataAdapter has finished. The id field may be absent or null.
        if (typename == null) missingField(reader, "__typename")

        return GetSmartDevicesForPropertyQuery.SmartDevicesProperty(
            __typename = typename,
            id = id,
            smartDeviceNetworks = smartDeviceNetworks
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartDevicesForPropertyQuery.SmartDevicesProperty) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        NetworksDataAdapter.toJson(writer, customScalarAdapters, value.smartDeviceNetworks)
    }

    private val RESPONSE_NAMES = listOf("__typename", "id")
}
