/*
 * Converts the page information of GetLedgerBalanceHistoryQuery, an end cursor and a next-page
 * flag, between JSON and its model. ConnectionAdapter3 calls it through obj() for the pageInfo
 * key.
 */
package app.graphql.adapter

import app.account.models.GetLedgerBalanceHistoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.missingField

internal object PageInfoAdapter4 : Adapter<GetLedgerBalanceHistoryQuery.PageInfo> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetLedgerBalanceHistoryQuery.PageInfo {
        var endCursor: String? = null
        // This is boxed so that an absent key can be told apart from false before missingField is
        // applied.
        var hasNextPage: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter reads a plain true or false, so a JSON null here fails in the
                // adapter itself.
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // endCursor may stay null, but hasNextPage must be present; if the key is missing,
        // missingField throws.
        return GetLedgerBalanceHistoryQuery.PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetLedgerBalanceHistoryQuery.PageInfo,
    ) {
        // Both keys are always written, with endCursor as JSON null when it is null.
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }

    private val RESPONSE_NAMES =
        listOf(
            "endCursor",
            "hasNextPage",
        )
}
