/*
 * Writes the two GetBankTransferDetailsQuery variables, accountNumber then ledgerNumber, as
 * name/value pairs into a JSON object the caller has already opened. Both values go through the
 * non-null StringAdapter.
 */
package app.graphql.adapter2

import app.energy.graphql.GetBankTransferDetailsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object BankAccountVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetBankTransferDetailsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("ledgerNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.ledgerNumber)
    }
}
