/*
 * Writes the single MetersForPropertyQuery variable, propertyId, using the non-null StringAdapter,
 * into a variables object the caller has already opened. serializeVariables simply forwards to
 * writeVariables with the same arguments.
 */
package app.graphql.adapter2

import app.energy.graphql.MetersForPropertyQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object PropertyVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: MetersForPropertyQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        writeVariables(writer, value, customScalarAdapters, withDefaultValues)

    fun writeVariables(
        writer: JsonWriter,
        value: MetersForPropertyQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("propertyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
