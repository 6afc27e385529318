/*
 * Converts the page information of GetPreKrakenBillingHistoryQuery, an optional end cursor and a
 * required next-page flag, between JSON and its model. The logic is the same as PageInfoAdapter4,
 * which serves the ledger query.
 */
package app.graphql.adapter

import app.account.models.GetPreKrakenBillingHistoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.missingField

internal object ViewerPageInfoAdapter : Adapter<GetPreKrakenBillingHistoryQuery.PageInfo> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetPreKrakenBillingHistoryQuery.PageInfo {
        var endCursor: String? = null
        // This is nullable only while reading, so that an absent key can reach missingField and
        // fail there.
        var hasNextPage: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter reads a plain true or false, so a JSON null here fails in the
                // adapter rather than reaching missingField.
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetPreKrakenBillingHistoryQuery.PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetPreKrakenBillingHistoryQuery.PageInfo,
    ) {
        // A null endCursor is still written under its key, as JSON null.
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
