/*
 * Converts the pageInfo block of GroupedOffersQuery, which ConnectionAdapter3 reads, between JSON
 * and PageInfo. hasNextPage is required and endCursor is optional.
 */
package app.graphql.adapters2

import app.graphql.MissingFieldException
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.graphql.queries.GroupedOffersQuery

object PageInfoAdapter2 : Adapter<GroupedOffersQuery.PageInfo> {
    private val RESPONSE_FIELDS = listOf("hasNextPage", "endCursor")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GroupedOffersQuery.PageInfo {
        var hasNextPage: Boolean? = null
        var endCursor: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> hasNextPage = booleanAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null and a missing endCursor both leave the cursor null.
                1 -> endCursor = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing hasNextPage is not defaulted to false. Parsing fails with an exception rather
        // than guessing whether more pages exist.
        if (hasNextPage == null) {
            missingField(reader, "hasNextPage")
            throw MissingFieldException()
        }
        return GroupedOffersQuery.PageInfo(
                hasNextPage = hasNextPage, endCursor = endCursor
        )
    }

    /**
     * Writes hasNextPage and endCursor as name/value pairs into an object the caller has begun. A
     * null endCursor is still written under its name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GroupedOffersQuery.PageInfo) {
        writer.name("hasNextPage")
        booleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        writer.name("endCursor")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

    }
}
