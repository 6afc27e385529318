/*
 * Reads and writes the electricity meter readings connection, which is a list of edges plus paging
 * info. Each edge goes through ElectricityMeterEdgeAdapter and the page info through
 * PageInfoAdapter4, both wrapped with obj() so each consumes a whole JSON object. Both fields are
 * required when reading, and a missing key throws through missingField.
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
import account.tariffcodes.GetElectricityReadingsQuery

internal object ConnectionAdapter4 : Adapter<GetElectricityReadingsQuery.ElectricityMeterReadings> {
  private val RESPONSE_NAMES = listOf("edges", "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetElectricityReadingsQuery.ElectricityMeterReadings {
    var edges: List<GetElectricityReadingsQuery.Edge?>? = null
    var pageInfo: GetElectricityReadingsQuery.PageInfo? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Edges are read as a list that may hold null entries, and those entries are dropped when
        // the result is built.
        0 ->
          edges =
              (ElectricityMeterEdgeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        1 -> pageInfo = PageInfoAdapter4.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // filterNotNull drops null edges, so an array of [edge, null, edge] gives two edges. If the
    // edges key never appeared, missingField throws instead of giving an empty list.
    return GetElectricityReadingsQuery.ElectricityMeterReadings(
      edges = edges?.filterNotNull() ?: missingField(reader, "edges"),
      pageInfo = pageInfo ?: missingField(reader, "pageInfo")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetElectricityReadingsQuery.ElectricityMeterReadings
  ) {
    // Fields are written in the fixed order edges, then pageInfo, matching RESPONSE_NAMES.
    writer.name("edges")
    (ElectricityMeterEdgeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    PageInfoAdapter4.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
