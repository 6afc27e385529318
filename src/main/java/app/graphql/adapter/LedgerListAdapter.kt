/*
 * Converts the account object of GetLedgerStatementsQuery: an optional list of ledgers, each
 * handled by StatementsAdapter, an optional number and a required __typename. fromJson gathers the
 * three fields in any order and builds the Account once the object has no more keys.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetLedgerStatementsQuery

object LedgerListAdapter : Adapter<GetLedgerStatementsQuery.Account> {
    private val RESPONSE_NAMES = listOf(
        "ledgers",
        "number",
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerStatementsQuery.Account {
        var _ledgers: List<GetLedgerStatementsQuery.Ledger?>? = null
        var _number: String? = null
        var __typename: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // There are two nullable layers: the whole ledgers list may be null or absent, and
                // so may each element inside it.
                0 -> _ledgers = ((StatementsAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
                1 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLedgerStatementsQuery.Account(
            _ledgers?.filterNotNull(),
            _number,
            __typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLedgerStatementsQuery.Account,
    ) {
        // An absent list is written as "ledgers": null rather than being left out.
        writer.name("ledgers")
        ((StatementsAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.ledgers)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
