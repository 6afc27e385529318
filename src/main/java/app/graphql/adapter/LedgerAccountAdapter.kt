/*
 * Parses and writes GetLedgersQuery's account: an optional list of ledgers, an optional number and
 * a required __typename. fromJson loops over the three known keys in any order. Each ledger object
 * goes through AccountAdapter2, and the result is assembled into LedgersAccount only after the
 * loop ends.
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
import app.account.models.GetLedgersQuery.Ledger
import app.account.models.GetLedgersQuery.LedgersAccount

object LedgerAccountAdapter : Adapter<LedgersAccount> {
    private val RESPONSE_NAMES = listOf("ledgers", "number", "__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LedgersAccount {
        var ledgers: List<Ledger?>? = null
        var number: String? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer nullable() allows the whole list to be JSON null, list() reads the
                // array, and the inner nullable() allows single null elements.
                0 -> ledgers = ((AccountAdapter2.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Null elements are removed, while a missing list stays null: [l1, null] becomes [l1], and
        // an absent "ledgers" gives null rather than an empty list.
        return LedgersAccount(
            ledgers = ledgers?.filterNotNull(),
            number = number,
            __typename = typename ?: throw missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LedgersAccount
    ) {
        // All three keys are written in RESPONSE_NAMES order, with null ledgers or number as JSON
        // null.
        writer.name("ledgers")
        ((AccountAdapter2.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.ledgers)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
