/*
 * Writes the two variables of the transaction history query into an already open JSON object:
 * accountNumber through the non-null StringAdapter and cursor through NullableStringAdapter, so a
 * null cursor is still written as an explicit null.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.BillingInput as GetTransactionHistoryQuery
import app.account.models.accountNumber
import app.account.models.cursor

// Writes the accountNumber and cursor variables of GetTransactionHistoryQuery
object CursorInputAdapter {
    fun writeVariables(writer: JsonWriter, value: GetTransactionHistoryQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
