/*
 * Top-level adapter for ChargeHistoryFragment, the paged list of charging sessions. It reads the
 * edges array through ChargingSessionEdgeAdapter and the optional pageInfo object through
 * PageInfoAdapter.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object ChargingSessionsConnectionAdapter : Adapter<ChargeHistoryFragment> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargeHistoryFragment {
    var edges: List<ChargeHistoryFragment.Edge?>? = null
    var pageInfo: ChargeHistoryFragment.PageInfo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each list element may be JSON null, so the list is read as List<Edge?>; the list itself
        // has no nullable() wrapper.
        0 -> edges =
            (ChargingSessionEdgeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)

        1 -> pageInfo = PageInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return ChargeHistoryFragment(
      edges = (edges ?: missingField(reader, "edges")).filterNotNull(),
      pageInfo = pageInfo
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargeHistoryFragment,
  ) {
    writer.name("edges")
    (ChargingSessionEdgeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)

    writer.name("pageInfo")
    PageInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.pageInfo)
  }

  private val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")
}
