/*
 * Maps the top-level data object of GetTalleTecInstructionsQuery, whose only field, account, goes
 * to DirectDebitAccountAdapter inside obj() and nullable() wrappers.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetTalleTecInstructionsQuery

object AccountWrapperAdapter : Adapter<GetTalleTecInstructionsQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "account",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTalleTecInstructionsQuery.Data {
        var _account: GetTalleTecInstructionsQuery.Account? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // A JSON null account reads as null, and an absent account key also leaves
                // _account null, because no missingField check follows.
                0 -> _account = DirectDebitAccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTalleTecInstructionsQuery.Data(
            _account
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTalleTecInstructionsQuery.Data,
    ) {
        // Uses the same obj().nullable() chain as fromJson, so a null account is written as JSON
        // null.
        writer.name("account")
        DirectDebitAccountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }
}
