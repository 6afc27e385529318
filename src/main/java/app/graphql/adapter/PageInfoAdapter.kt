/*
 * Converts pagination state for GetLedgerInvoicesQuery: an optional endCursor string and a
 * required hasNextPage flag. Reading accepts the two keys in either order, and writing emits
 * endCursor first.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetLedgerInvoicesQuery

object PageInfoAdapter : Adapter<GetLedgerInvoicesQuery.PageInfo> {
    private val RESPONSE_NAMES = listOf(
        "endCursor",
        "hasNextPage",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerInvoicesQuery.PageInfo {
        var _endCursor: String? = null
        // This is nullable only to mark "not yet read"; the returned PageInfo always holds a real
        // Boolean.
        var _hasNextPage: Boolean? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // hasNextPage is read and written with BooleanAdapter and endCursor with NullableStringAdapter, so keep
                // each reader paired with its writer.
                1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLedgerInvoicesQuery.PageInfo(
            _endCursor,
            _hasNextPage ?: missingField(reader, "hasNextPage")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLedgerInvoicesQuery.PageInfo,
    ) {
        writer.name("endCursor")
        // A null endCursor is written explicitly as null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
}
