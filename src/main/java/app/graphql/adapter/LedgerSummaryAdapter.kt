/*
 * Converts a ledger of GetLedgerInvoicesQuery: its number, an invoices object handed to
 * InvoiceSummaryAdapter, and a required __typename. Reading stores each key in a local variable as
 * selectName matches it and builds the Ledger after the object ends. Writing emits the same three
 * keys in list order.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetLedgerInvoicesQuery

object LedgerSummaryAdapter : Adapter<GetLedgerInvoicesQuery.Ledger> {
    private val RESPONSE_NAMES = listOf(
        "number",
        "invoices",
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerInvoicesQuery.Ledger {
        var _number: String? = null
        var _invoices: GetLedgerInvoicesQuery.Invoices? = null
        var __typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // invoices is optional, so a JSON null or an absent key yields a Ledger with null
                // invoices rather than a failure.
                1 -> _invoices = InvoiceSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLedgerInvoicesQuery.Ledger(
            _number,
            _invoices,
            __typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLedgerInvoicesQuery.Ledger,
    ) {
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("invoices")
        InvoiceSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.invoices)
        // value.__typename is non-null, so StringAdapter writes it rather than
        // NullableStringAdapter.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
