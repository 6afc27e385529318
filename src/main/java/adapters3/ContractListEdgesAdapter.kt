/*
 * Converts the consumption-rates connection of GetWelvaRiaForBrisaTecQuery. The edges key is read
 * into edgesNode as a list of items, each handled by NodeResponseAdapter and each allowed to be
 * JSON null.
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

object ContractListEdgesAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.ConsumptionRates> {
  private val RESPONSE_NAMES = listOf("edges")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.ConsumptionRates {
    var edgesNode: List<GetWelvaRiaForBrisaTecQuery.ConsumptionEdge?>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The local is named edgesNode, but the JSON key it fills is still edges, at index 0 of
        // RESPONSE_NAMES.
        0 -> edgesNode = (NodeResponseAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (edgesNode == null) {
      missingField(reader, "edges")
    }

    // Null items pass through unfiltered; only a missing edges key is rejected above.
    return GetWelvaRiaForBrisaTecQuery.ConsumptionRates(edgesNode)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.ConsumptionRates) {
    writer.name("edges")
    (NodeResponseAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
  }
}
