/*
 * Reads and writes BillingInput's paging info: a nullable endCursor string and a required
 * hasNextPage flag. fromJson gathers whichever of the two keys appear in any order, then builds
 * PageInfo. It fails with missingField if hasNextPage never appeared.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.BillingInput.PageInfo
import app.account.models.endCursor
import app.account.models.hasNextPage

object ConnectionPageInfoAdapter : Adapter<PageInfo> {
    private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts JSON null, so endCursor may be null even when the
                // key is present.
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: {"endCursor": "x"} alone throws because hasNextPage is missing, while
        // {"hasNextPage": false} alone yields endCursor null.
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
