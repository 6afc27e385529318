/*
 * Writes the three variables of the electricity meter readings query into an object the caller has
 * already begun. Each variable is written as a name followed by its value.
 */
package app.graphql.adapter2

import app.energy.graphql.GetMeterReadingsElectricityQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Variables of getMeterReadingsElectricity: accountNumber, meterId and the page cursor. A null
 * cursor is written as an explicit JSON null.
 */
object AccountMeterCursorInputWriter {
    fun writeGetMeterReadingsElectricityQueryVariableValues(
        writer: JsonWriter,
        value: GetMeterReadingsElectricityQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("meterId")
        StringAdapter.toJson(writer, customScalarAdapters, value.meterId)
        writer.name("cursor")
        // The cursor key is always written, with JSON null when there is no cursor, so the key is
        // never left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
