/*
 * Converts the gasMeterReadings connection of RecentGasMeterReadingsQuery between JSON and
 * GasMeterReadings. Each element of the edges array is read with NodeAdapter, and null elements
 * are allowed.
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
import account.tariffcodes.RecentGasMeterReadingsQuery.Edge
import account.tariffcodes.RecentGasMeterReadingsQuery.GasMeterReadings

internal object NodeEdgeListAdapter : Adapter<GasMeterReadings> {
  private val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasMeterReadings {
    var edges: List<Edge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // list() expects a JSON array, nullable() lets each element be null, and obj() opens and
        // closes the object around NodeAdapter.
        0 -> edges = (NodeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent "edges" key throws through missingField. An empty array passes and yields an empty
    // list, and null elements are dropped below.
    if (edges == null) {
      missingField(reader, "edges")
    }
    return GasMeterReadings(
            edges = edges.filterNotNull()
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasMeterReadings) {
    writer.name("edges")
    (NodeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
  }
}
