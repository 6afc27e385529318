/*
 * Writes the three variables of GetElectricityReadingsQuery as named JSON fields into an object
 * the caller has already opened. accountNumber and meterId are written as strings. cursor is
 * nullable and is written under its name even when null.
 */
package app.graphql.adapters2

import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetElectricityReadingsQuery

object QueryVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetElectricityReadingsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("accountNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        writer.name("meterId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.meterId)

        writer.name("cursor")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
