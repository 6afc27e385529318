/*
 * Reads and writes one edge of the meter readings query, an object whose only field node is handed
 * to ReadAtValueAdapter.
 */
package app.graphql.adapter2

import app.energy.graphql.GetElectricityMeterRegistersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Edge wrapping a meter reading node.
 */
object NodeWrapperAdapter : Adapter<GetElectricityMeterRegistersQuery.Edge> {
  private val RESPONSE_NAMES = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityMeterRegistersQuery.Edge {
    var node: GetElectricityMeterRegistersQuery.Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // node is nullable and unchecked, so an edge like {"node": null} or {} yields an Edge
        // holding null rather than an error.
        0 -> node = ReadAtValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetElectricityMeterRegistersQuery.Edge(
      node = node
    )
  }
  /**
   * The node key is always written, with a JSON null when there is no node.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityMeterRegistersQuery.Edge) {
    writer.name("node")
    ReadAtValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
