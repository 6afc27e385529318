/*
 * Reads and writes the paging block of the billing-history response as
 * GetBillingHistoryQuery.PageInfo. endCursor may be null, while hasNextPage is required.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.BooleanAdapter
import app.account.models.GetBillingHistoryQuery

object PageInfoAdapter3 : Adapter<GetBillingHistoryQuery.PageInfo> {
  /**
   * Index 0 is endCursor and index 1 is hasNextPage, matching the when branches below.
   */
  private val responseKeys: List<String> = listOf("endCursor", "hasNextPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetBillingHistoryQuery.PageInfo {
    var _endCursor: String? = null
    var _hasNextPage: Boolean? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _endCursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // hasNextPage is read with the non-null Boolean adapter, unlike endCursor.
        1 -> _hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetBillingHistoryQuery.PageInfo(
        endCursor = _endCursor,
        hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetBillingHistoryQuery.PageInfo,
  ) {
    writer.name("endCursor")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
