/*
 * Reads and writes GetLedgerStatementsQuery's paging info: a nullable endCursor and a required
 * hasNextPage. Keys are collected in any order by the selectName loop. PageInfo is built
 * afterwards, and missingField is thrown when hasNextPage was never seen.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetLedgerStatementsQuery.PageInfo

object PageInfoAdapter2 : Adapter<PageInfo> {
    /**
     * Indexes in this list decide the when branches below: 0 is endCursor and 1 is hasNextPage.
     */
    private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter is non-nullable, so hasNextPage has no null value of its own.
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: {"hasNextPage": true} alone gives PageInfo(endCursor = null, hasNextPage =
        // true), and {} throws.
        return PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage ?: throw missingField(reader, "hasNextPage")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageInfo
    ) {
        // Both keys are always written; an unset endCursor comes out as JSON null.
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
