/*
 * Converts the top-level data of GetActiveReferralSchemeQuery between JSON and its Data class,
 * which holds a single nullable account field. Reading walks the keys of the current object and
 * hands the account value to ReferralSchemesAdapter wrapped by obj() and nullable(). Writing
 * mirrors this with the same wrapped adapter.
 */
package app.graphql.adapter

import app.account.models.GetActiveReferralSchemeQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object AccountAdapter5 : Adapter<GetActiveReferralSchemeQuery.Data> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetActiveReferralSchemeQuery.Data {
        var account: GetActiveReferralSchemeQuery.Account? = null

        while (true) {
            // The number is an index into RESPONSE_NAMES. The loop ends once selectName reports no
            // further listed key, and an account that never appears stays null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> account = ReferralSchemesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetActiveReferralSchemeQuery.Data(account = account)
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetActiveReferralSchemeQuery.Data,
    ) {
        writer.name("account")
        ReferralSchemesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
    }

    private val RESPONSE_NAMES =
        listOf(
            "account",
        )
}
