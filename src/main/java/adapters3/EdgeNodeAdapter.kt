/*
 * Converts one edge of the product-code connection, whose only field, node, is optional and is
 * handed to NodeProductAdapter.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetProductCodeForAgreementQuery

object EdgeNodeAdapter : Adapter<GetProductCodeForAgreementQuery.Edge> {
  private val RESPONSE_NAMES = listOf("node")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductCodeForAgreementQuery.Edge {
    var node: GetProductCodeForAgreementQuery.Node? = null

    while(true) {
      // The object wrapper opens and closes the node's braces, and nullable() lets node be JSON
      // null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = NodeProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing node key leaves node null rather than failing.
    return GetProductCodeForAgreementQuery.Edge(node)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductCodeForAgreementQuery.Edge) {
    // The node key is always written, as JSON null when value.node is null.
    writer.name("node")
    NodeProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
