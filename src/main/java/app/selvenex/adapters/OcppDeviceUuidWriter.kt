/*
 * Writes a SelveNexOCPPCredentialsMutation's deviceUUID as one "deviceUUID" name with its string
 * value. JsonWriter accepts a name only inside an object, so the caller must already have begun
 * that object.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.StringAdapter
import app.graphql.queries.SelveNexOCPPCredentialsMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object OcppDeviceUuidWriter {
    fun writeDeviceUuid(
        writer: JsonWriter,
        value: SelveNexOCPPCredentialsMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("deviceUUID")
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceUUID)
    }
}
