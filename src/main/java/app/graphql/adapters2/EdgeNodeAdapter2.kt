/*
 * Converts an Edge of GetQuabeNoDiscountApplicationsQuery to and from JSON; its single node field
 * is handed to TaxStatusAdapter in both directions.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery

object EdgeNodeAdapter2: Adapter<GetQuabeNoDiscountApplicationsQuery.Edge> {
  private val RESPONSE_NAMES = listOf("node")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetQuabeNoDiscountApplicationsQuery.Edge {
    var node: GetQuabeNoDiscountApplicationsQuery.Node? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() handles the node's braces around TaxStatusAdapter, and nullable() turns a JSON
        // null node into a null node.
        0 -> node = TaxStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If the node key is absent, node stays null rather than failing, because no field here is
    // required.
    return GetQuabeNoDiscountApplicationsQuery.Edge(node)
  }

  override fun toJson(
	  writer: JsonWriter,
	  customScalarAdapters: CustomScalarAdapters,
	  value: GetQuabeNoDiscountApplicationsQuery.Edge) {
    writer.name("node")
    TaxStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
