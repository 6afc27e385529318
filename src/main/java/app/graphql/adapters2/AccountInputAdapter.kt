/*
 * Writes the two string variables of OctoHeatPumpGetConfigurationQuery, accountNumber and then
 * euid, into a JSON object that the caller has already opened.
 */
package app.graphql.adapters2

import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery

object AccountInputAdapter {
    fun write(
        writer: JsonWriter,
        value: OctoHeatPumpGetConfigurationQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Only names and values are written here, with no beginObject or endObject, so the caller
        // must open the object first and close it afterwards.
        writer.name("accountNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("euid")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.euid)
    }

}
