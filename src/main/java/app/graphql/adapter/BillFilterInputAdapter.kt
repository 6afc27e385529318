/*
 * Writes the variables of GetPreKrakenBillingHistoryQuery into a JSON object the caller has
 * already opened: a required account number followed by an optional paging cursor.
 */
package app.graphql.adapter

import app.account.models.GetPreKrakenBillingHistoryQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

internal object BillFilterInputAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetPreKrakenBillingHistoryQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        // A null cursor is written as JSON null rather than left out.
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
