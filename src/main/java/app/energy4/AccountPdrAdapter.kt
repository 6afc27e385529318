/*
 * Serializes the two string variables of the gas-readings-for-register query into JSON as named
 * fields.
 */
package app.energy4

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.meterreadings.GetGasReadingsForRegisterQuery

object AccountPdrAdapter {
    /**
     * Writes accountNumber, then pdr, both through the same StringAdapter adapter.
     */
    fun serializeVariables(
        writer: JsonWriter,
        value: GetGasReadingsForRegisterQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The writer must already be inside an open JSON object, since names are written here
        // without beginning or ending one.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("pdr")
        StringAdapter.toJson(writer, customScalarAdapters, value.pdr)
    }
}
