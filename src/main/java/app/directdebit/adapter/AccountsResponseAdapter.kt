/*
 * Converts the accounts query's Viewer between Apollo JSON and its model, and passes each account
 * entry to AccountAdapter. Reading accepts the known names in whatever order they match. Writing
 * emits id and then accounts.
 */
package app.directdebit.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import app.billing.graphql.UsageDashboardLinkQuery as GetDirectDebitAccountsQuery

/** Reads and writes the viewer's id and accounts. */
object AccountsResponseAdapter : Adapter<GetDirectDebitAccountsQuery.Viewer> {
    /**
     * selectName returns an index into this list, and fromJson's when branches match on it, so
     * reordering the names would swap fields.
     */
    private val RESPONSE_NAMES = listOf("id", "accounts")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetDirectDebitAccountsQuery.Viewer {
        var id: String? = null
        var accounts: List<GetDirectDebitAccountsQuery.Account?>? = null

        while (true) {
            // The loop ends once selectName matches none of the listed names.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Buffered account objects, as a nullable list of nullable entries
                1 -> accounts = AccountAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id fails through missingField, while a missing accounts field simply stays
        // null.
        return GetDirectDebitAccountsQuery.Viewer(
            id = id ?: missingField(reader, "id"),
            accounts = accounts,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetDirectDebitAccountsQuery.Viewer,
    ) {
        // Both fields are always written, so a null accounts list comes out as an explicit JSON
        // null.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("accounts")
        AccountAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.accounts)
    }
}
