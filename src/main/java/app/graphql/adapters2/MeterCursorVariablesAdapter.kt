/*
 * Writes the variables of GetSmartElectricityReadingsQuery into an already open JSON object:
 * accountNumber as a non-null string, meterId as a non-null Int, and cursor as a nullable string.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.GetSmartElectricityReadingsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object MeterCursorVariablesAdapter {

    fun serializeVariables(writer: JsonWriter, value: GetSmartElectricityReadingsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        writer.name("meterId")
        IntAdapter.toJson(writer, customScalarAdapters, value.meterId)

        // A null cursor is written as an explicit JSON null, not left out.
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
