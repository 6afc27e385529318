/*
 * Maps the top-level data of the ledgers query, which holds one optional account and delegates
 * that account to LedgerAccountAdapter. Parsing stops when selectName reports the end of the
 * object; with no account field the data is built with account = null.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetLedgersQuery

// Adapter for GetLedgersQuery.GetLedgersData holding the optional account
object AccountWrapperAdapter4 : Adapter<GetLedgersQuery.GetLedgersData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgersQuery.GetLedgersData {
        var account: GetLedgersQuery.LedgersAccount? = null

        while (true) {
            val index = reader.selectName(listOf("account"))
            when (index) {
                -1 -> break
                0 -> account = LedgerAccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLedgersQuery.GetLedgersData(account = account)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgersQuery.GetLedgersData) {
        // The account name is written even when the value is null, so the output always contains
        // the account key.
        writer.name("account")
        LedgerAccountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
