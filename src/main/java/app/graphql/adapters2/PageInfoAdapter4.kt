/*
 * Reads and writes the paging info of the electricity readings connection. endCursor may be absent
 * or null. hasNextPage must be present, or reading throws through missingField.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.GetElectricityReadingsQuery

internal object PageInfoAdapter4 : Adapter<GetElectricityReadingsQuery.PageInfo> {
  private val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetElectricityReadingsQuery.PageInfo {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing key and JSON null both leave endCursor null, so callers cannot tell the two
        // apart.
        0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // For example, {"endCursor": null, "hasNextPage": false} gives PageInfo(null, false), while an
    // object holding only endCursor throws.
    return GetElectricityReadingsQuery.PageInfo(
      endCursor = endCursor,
      hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetElectricityReadingsQuery.PageInfo
  ) {
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
