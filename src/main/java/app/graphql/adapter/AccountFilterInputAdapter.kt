/*
 * Writes the variables of GetLedgerBalanceHistoryQuery as three named entries into a JSON object
 * the caller has already opened; nothing is read back.
 */
package app.graphql.adapter

import app.account.models.GetLedgerBalanceHistoryQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

internal object AccountFilterInputAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetLedgerBalanceHistoryQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("ledgerNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.ledgerNumber)
        // Unlike the two required numbers, cursor goes through the nullable adapter, so a null
        // cursor is written as an explicit JSON null rather than left out.
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
