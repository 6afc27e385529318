/*
 * Maps the UsageInfo object of UsageInfoQuery to and from JSON. The object has two required string
 * fields, meterDeviceId and propertyAddressLine1. Reading fills each field when its key appears,
 * in any order. A field that never appeared is reported through FieldErrors.missingField before
 * the result is built. Writing always emits both fields in a fixed order.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.UsageInfoQuery.UsageInfo
import app.graphql.runtime.GraphQlApi.FieldErrors

object DeviceAddressAdapter : Adapter<UsageInfo> {
    /**
     * A key's position in this list picks the branch below: 0 reads meterDeviceId and 1 reads
     * propertyAddressLine1.
     */
    private val RESPONSE_KEYS = listOf("meterDeviceId", "propertyAddressLine1")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageInfo {
        var resultMeterDeviceId: String? = null
        var resultPropertyAddressLine1: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> resultMeterDeviceId = StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> resultPropertyAddressLine1 = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Both checks run only after the whole object has been consumed, so a key that arrives
        // late still counts as present.
        if (resultMeterDeviceId == null) {
            FieldErrors.missingField(reader, "meterDeviceId")
        }
        if (resultPropertyAddressLine1 == null) {
            FieldErrors.missingField(reader, "propertyAddressLine1")
        }

        return UsageInfo(resultMeterDeviceId, resultPropertyAddressLine1)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageInfo) {
        writer.name("meterDeviceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.meterDeviceId)
        writer.name("propertyAddressLine1")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyAddressLine1)
    }
}
