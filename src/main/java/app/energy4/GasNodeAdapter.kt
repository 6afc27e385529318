/*
 * Converts one edge of the gas agreements connection, an object with a single node key that
 * GasAgreementAdapter decodes.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetAgreementsForGasMeterQuery

object GasNodeAdapter : Adapter<GetAgreementsForGasMeterQuery.Edge> {
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForGasMeterQuery.Edge {
    var node: GetAgreementsForGasMeterQuery.Node? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The node is optional: a JSON null or an absent node key both give an Edge with a null
        // node, while a present node is read in full by GasAgreementAdapter.
        0 -> node = GasAgreementAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> return GetAgreementsForGasMeterQuery.Edge(
          node = node
        )
      }
    }
  }

  /**
   * Writes the node pair without beginObject, so writer must already be inside an open object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForGasMeterQuery.Edge) {
    writer.name("node")
    GasAgreementAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
