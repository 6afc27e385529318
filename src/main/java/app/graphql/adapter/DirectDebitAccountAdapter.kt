/*
 * Reads and writes the account object of GetTalleTecInstructionsQuery, which holds optional
 * directDebitInstructions and number fields plus a required __typename. The instructions object
 * goes on to EdgesWrapperAdapter, which reads its edges through EdgeWrapperAdapter and then
 * AccountAdapter, so this adapter sits in the middle of that chain.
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
import app.account.models.GetTalleTecInstructionsQuery

object DirectDebitAccountAdapter : Adapter<GetTalleTecInstructionsQuery.Account> {
    private val RESPONSE_NAMES = listOf(
        "directDebitInstructions",
        "number",
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTalleTecInstructionsQuery.Account {
        var _directDebitInstructions: GetTalleTecInstructionsQuery.DirectDebitInstructions? = null
        var _number: String? = null
        var __typename: String? = null
        // selectName matches keys by name, so input order does not matter, and if a key repeats,
        // the last value read wins because each branch just reassigns its variable.
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _directDebitInstructions = EdgesWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> _number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTalleTecInstructionsQuery.Account(
            _directDebitInstructions,
            _number,
            __typename ?: missingField(reader, "__typename")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTalleTecInstructionsQuery.Account,
    ) {
        writer.name("directDebitInstructions")
        EdgesWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.directDebitInstructions)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
