/*
 * Serializes the variables of GetLedgerInvoicesQuery as name/value pairs and leaves the enclosing
 * object to the caller.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetLedgerInvoicesQuery

object LedgerPageVariablesAdapter {
    /**
     * All four variables are always written in this order; first uses IntAdapter, while both numbers
     * use StringAdapter.
     */
    fun writeVariables(
        writer: JsonWriter,
        value: GetLedgerInvoicesQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("ledgerNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.ledgerNumber)
        writer.name("first")
        // first is a non-null Int, so IntAdapter writes it directly, and no fallback default
        // exists as there is for limit in AccountPageVariablesAdapter.
        IntAdapter.toJson(writer, customScalarAdapters, value.first)
        // A null cursor is still written, as "cursor": null, rather than left out.
        writer.name("cursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
}
