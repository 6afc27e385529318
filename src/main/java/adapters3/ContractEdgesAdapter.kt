/*
 * Converts the agreements connection of GetWelvaRiaForBrisaTecQuery. Its required edges list is
 * read and written item by item through SupplyNodeAdapter, and any item may be a JSON null.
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
import app.agreements.GetWelvaRiaForBrisaTecQuery

object ContractEdgesAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.Agreements> {
  private val RESPONSE_NAMES = listOf("edges")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.Agreements {
    var edges: List<GetWelvaRiaForBrisaTecQuery.AgreementEdge?>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = (SupplyNodeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent edges key fails through missingField, which never returns, so edges is non-null
    // afterwards.
    if (edges == null) {
      missingField(reader, "edges")
    }

    // Unlike the product-code connection, null items are kept, so [a, null] stays a two-item list
    // containing a null.
    return GetWelvaRiaForBrisaTecQuery.Agreements(edges)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.Agreements) {
    writer.name("edges")
    (SupplyNodeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
  }
}
