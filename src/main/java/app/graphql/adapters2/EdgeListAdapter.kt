/*
 * Converts the applications connection of GetQuabeNoDiscountApplicationsQuery between JSON and
 * Applications. The edges array is read element by element with EdgeNodeAdapter2. Null array
 * elements are accepted while reading but are dropped from the result.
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
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery.Applications
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery.Edge

internal object EdgeListAdapter : Adapter<Applications> {
  private val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Applications {
    var edges: List<Edge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = (EdgeNodeAdapter2.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so a response without "edges" fails here. Because missingField never
    // returns, edges is known to be non-null below.
    if (edges == null) {
      missingField(reader, "edges")
    }
    // For example, [edge, null, edge] becomes a list of two edges, so writing the result back
    // yields only two elements.
    return Applications(
            edges = edges.filterNotNull()
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Applications) {
    writer.name("edges")
    (EdgeNodeAdapter2.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
  }
}
