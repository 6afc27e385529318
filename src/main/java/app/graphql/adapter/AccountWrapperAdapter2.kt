/*
 * Maps the top-level data of GetLedgerStatementsQuery, whose only field is account, to and from
 * JSON, handing the nested object to LedgerListAdapter.
 */
package app.graphql.adapter

import app.account.models.GetLedgerStatementsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AccountWrapperAdapter2 : Adapter<GetLedgerStatementsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerStatementsQuery.Data {
        var account: GetLedgerStatementsQuery.Account? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj() makes LedgerListAdapter read a whole nested JSON object, and nullable()
                // lets a JSON null yield null; an absent key leaves the local null too, since
                // nothing here calls missingField.
                0 -> account = LedgerListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLedgerStatementsQuery.Data(
            account = account
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetLedgerStatementsQuery.Data,
    ) {
        // The key is written even when account is null, giving an explicit JSON null.
        writer.name("account")
        LedgerListAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.account)
    }

    private val responseNames: List<String> = listOf(
        "account"
    )
}
