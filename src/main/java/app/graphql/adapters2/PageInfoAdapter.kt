/*
 * Converts the page information of GetGasReadingsQuery, an optional endCursor and a required
 * hasNextPage flag, between JSON and the PageInfo model. fromJson fails through missingField when
 * hasNextPage is absent. toJson writes both keys back with the same adapters.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.GetGasReadingsQuery

object PageInfoAdapter : Adapter<GetGasReadingsQuery.PageInfo> {
    /**
     * Index 0 is endCursor and index 1 is hasNextPage, matching the branches below.
     */
    private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetGasReadingsQuery.PageInfo {
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                // endCursor may be absent or JSON null, and either way it stays null.
                0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so {"endCursor": "x"} without hasNextPage is rejected, while
        // {"hasNextPage": false} alone yields PageInfo(endCursor = null, hasNextPage = false).
        if (hasNextPage == null) {
            missingField(reader, "hasNextPage")
        }
        return GetGasReadingsQuery.PageInfo(endCursor = endCursor, hasNextPage = hasNextPage)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetGasReadingsQuery.PageInfo,
    ) {
        // Both keys are always written, with endCursor as JSON null when it is null.
        writer.name("endCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
