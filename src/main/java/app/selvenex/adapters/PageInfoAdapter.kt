/*
 * Converts the paging state of a page between JSON and GroupedOffersQuery.PageInfo. It holds a
 * required hasNextPage flag and an optional endCursor string, and OfferConnectionAdapter reads it
 * under the pageInfo key.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.queries.GroupedOffersQuery

object PageInfoAdapter : Adapter<GroupedOffersQuery.PageInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.PageInfo {
        var hasNextPage: Boolean? = null
        var endCursor: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // BooleanAdapter has no null wrapper here, so hasNextPage is read as a non-null
                // boolean.
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For {"hasNextPage": false} this gives PageInfo(false, null). For {"endCursor": "abc"},
        // missingField throws for hasNextPage.
        return GroupedOffersQuery.PageInfo(
            hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
            endCursor = endCursor
        )
    }

    /**
     * Both keys are always written, with endCursor as null when unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.PageInfo) {
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}
