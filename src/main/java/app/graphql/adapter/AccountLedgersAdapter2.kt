/*
 * Converts the account object of GetLedgerInvoicesQuery between JSON and
 * GetLedgerInvoicesQuery.Account. fromJson reads the keys in whatever order they arrive, hands
 * each ledger entry to LedgerSummaryAdapter, and requires __typename. toJson writes ledgers,
 * number and __typename in that fixed order. Neither method opens or closes the JSON object, so
 * callers wrap this adapter with obj().
 */
package app.graphql.adapter

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import app.account.models.GetLedgerInvoicesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AccountLedgersAdapter2 : Adapter<GetLedgerInvoicesQuery.Account> {
    /**
     * Each key's position in this list is the index that selectName returns and that the when
     * branches match on.
     */
    private val RESPONSE_KEYS = listOf("ledgers", "number", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerInvoicesQuery.Account {
        var ledgers: List<GetLedgerInvoicesQuery.Ledger?>? = null
        var number: String? = null
        var typename: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // The chain accepts a null list and null entries inside it, and reads each
                // non-null entry as an object.
                0 -> ledgers = LedgerSummaryAdapter.obj().nullable().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        if (typename == null) {
            missingField(reader, "__typename")
        }

        // filterNotNull drops null entries, so [A, null, B] becomes [A, B], while a missing or
        // null ledgers stays null.
        return GetLedgerInvoicesQuery.Account(
                ledgers?.filterNotNull(),
                number,
                typename
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgerInvoicesQuery.Account) {
        writer.name("ledgers")
        LedgerSummaryAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.ledgers)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
