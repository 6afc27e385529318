/*
 * Writes the three variables of GetGasReadingsQuery as consecutive name and value pairs into a
 * JSON object that the caller has already opened on the JsonWriter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetGasReadingsQuery

/**
 * Writes accountNumber, meterId and cursor. Only cursor uses NullableStringAdapter, as endCursor does in
 * PageInfoAdapter.
 */
object MeterCursorInputAdapter {
    fun write(
        writer: JsonWriter,
        value: GetGasReadingsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("meterId")
        StringAdapter.toJson(writer, customScalarAdapters, value.meterId)
        // accountNumber and meterId go through the non-null StringAdapter. cursor may be null, and
        // a null cursor is written as an explicit JSON null rather than being left out.
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
