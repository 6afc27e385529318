/*
 * Converts the agreements connection of the product-code query to and from JSON. Its one field,
 * edges, is a list whose items EdgeNodeAdapter handles; obj() supplies each item's object braces,
 * and nullable() lets an item be JSON null.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetProductCodeForAgreementQuery

object AgreementEdgesAdapter : Adapter<GetProductCodeForAgreementQuery.Agreements> {
  private val RESPONSE_NAMES = listOf("edges")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductCodeForAgreementQuery.Agreements {
    var edges: List<GetProductCodeForAgreementQuery.Edge?>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = (EdgeNodeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField never returns, which is what lets edges be treated as non-null below; reaching
    // this line means the response had no edges key.
    if (edges == null) {
      missingField(reader, "edges")
    }

    // Null items are dropped here, so [edgeA, null, edgeB] becomes a two-item list.
    return GetProductCodeForAgreementQuery.Agreements(edges.filterNotNull())
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductCodeForAgreementQuery.Agreements) {
    writer.name("edges")
    (EdgeNodeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
  }
}
