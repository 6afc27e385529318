/*
 * Converts one edge of the electricity agreements connection, an object with a single node key
 * whose value AgreementAdapter decodes.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetAgreementsForElectricityMeterQuery

object ElectricityNodeAdapter : Adapter<GetAgreementsForElectricityMeterQuery.Edge> {
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForElectricityMeterQuery.Edge {
    var node: GetAgreementsForElectricityMeterQuery.Node? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads the braces of the node object around AgreementAdapter, and nullable()
        // accepts a null node. A missing node key also leaves node null.
        0 -> node = AgreementAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> return GetAgreementsForElectricityMeterQuery.Edge(
          node = node
        )
      }
    }
  }

  /**
   * Writes the node pair without beginObject, so the edge object must already be open on writer.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForElectricityMeterQuery.Edge) {
    writer.name("node")
    AgreementAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
