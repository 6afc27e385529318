/*
 * Converts GetGasReadingsQuery.GasMeterReadings between JSON and its model. It holds a required
 * edges array, parsed through EdgeAdapter3, and a required pageInfo object, parsed through
 * PageInfoAdapter. Both keys must be present or parsing fails, and null entries inside edges are
 * dropped before the model is built.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetGasReadingsQuery

public object ConnectionAdapter : Adapter<GetGasReadingsQuery.GasMeterReadings> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "edges",
    "pageInfo"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGasReadingsQuery.GasMeterReadings {
    var _edges: List<GetGasReadingsQuery.Edge?>? = null
    var _pageInfo: GetGasReadingsQuery.PageInfo? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // Elements of the array may be JSON null here, but the array itself may not.
        0 -> _edges =
            (EdgeAdapter3.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        1 -> _pageInfo =
            PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField never returns, which is what lets _edges and _pageInfo be used as non-null
    // below.
    if (_edges == null) {
      missingField(reader, "edges")
    }
    if (_pageInfo == null) {
      missingField(reader, "pageInfo")
    }
    // filterNotNull drops null edges, so [e1, null, e2] becomes [e1, e2]; toJson then writes that
    // shorter list.
    return GetGasReadingsQuery.GasMeterReadings(
      edges = _edges.filterNotNull(),
      pageInfo = _pageInfo
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetGasReadingsQuery.GasMeterReadings,
  ) {
    writer.name("edges")
    (EdgeAdapter3.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
