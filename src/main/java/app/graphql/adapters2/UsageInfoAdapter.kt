/*
 * Converts the usage-info query's response data between JSON and UsageInfoQuery.Data, with
 * DeviceAddressAdapter handling the one nested object.
 */
package app.graphql.adapters2

import account.tariffcodes.UsageInfoQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Top-level data of CallatoUsageInfo: the callatoUsageInfo field, which may be null.
 */
object UsageInfoAdapter : Adapter<UsageInfoQuery.Data> {
    private val RESPONSE_NAMES = listOf("callatoUsageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageInfoQuery.Data {
        var callatoUsageInfo: UsageInfoQuery.UsageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() is unbuffered, so DeviceAddressAdapter reads the object in one forward
                // pass. A missing key leaves the field null, as an explicit null does.
                0 -> callatoUsageInfo = DeviceAddressAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UsageInfoQuery.Data(callatoUsageInfo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageInfoQuery.Data) {
        writer.name("callatoUsageInfo")
        // The key is always written; a null value comes out as JSON null.
        DeviceAddressAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.usageInfo)
    }
}
