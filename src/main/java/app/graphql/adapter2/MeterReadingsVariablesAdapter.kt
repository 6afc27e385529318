/*
 * Writes the GasMeterReadingsQuery variables accountNumber, meterId and cursor into a JSON object
 * the caller has opened. serializeVariables is only a second entry point that forwards to
 * writeVariables.
 */
package app.graphql.adapter2

import app.energy.graphql.GasMeterReadingsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Variables adapter for GasMeterReadingsQuery
 */
object MeterReadingsVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: GasMeterReadingsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        writeVariables(writer, value, customScalarAdapters, withDefaultValues)

    fun writeVariables(
        writer: JsonWriter,
        value: GasMeterReadingsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        
        writer.name("meterId")
        StringAdapter.toJson(writer, customScalarAdapters, value.meterId)
        
        // cursor goes through NullableStringAdapter, so a null cursor is still written, as JSON
        // null, unlike the two required strings above.
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
