/*
 * Reads and writes the top-level data of the ledger invoices query, handing the account object to
 * AccountLedgersAdapter2. The same obj().nullable() wrapping is used in both directions, so a null
 * account reads and writes as JSON null.
 */
package app.graphql.adapter

import app.account.models.GetLedgerInvoicesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Top-level data of the ledger invoices query: the account, which may be null.
 */
object GetLedgerInvoicesQueryDataAdapter : Adapter<GetLedgerInvoicesQuery.Data> {
    private val RESPONSE_NAMES = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerInvoicesQuery.Data {
        var account: GetLedgerInvoicesQuery.Account? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A response without the account key also gives a null account rather than an
                // error, unlike the required fields elsewhere in this package.
                0 -> account = AccountLedgersAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLedgerInvoicesQuery.Data(account = account)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgerInvoicesQuery.Data) {
        writer.name("account")
        AccountLedgersAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
