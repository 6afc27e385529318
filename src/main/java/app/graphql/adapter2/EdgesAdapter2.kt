/*
 * Converts Readings to and from a JSON object holding one required edges array, whose elements are
 * each an object read through NodeWrapperAdapter or a JSON null. Null entries are kept in the list
 * as they came, unlike the adapters here that call filterNotNull.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetElectricityMeterRegistersQuery.Edge
import app.energy.graphql.GetElectricityMeterRegistersQuery.Readings

internal object EdgesAdapter2 : Adapter<Readings> {
  private val RESPONSE_NAMES = listOf("edges")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Readings {
    var edges: List<Edge?>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // The chain applies from the outside in: list() expects an array, nullable() lets each
        // element be null, and obj() opens and closes each element object around
        // NodeWrapperAdapter.
        0 -> edges = (NodeWrapperAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only an absent edges key fails here; an empty array is accepted and gives an empty list.
    if (edges == null) {
      missingField(reader, "edges")
    }
    return Readings(edges)
  }

  /**
   * Writing uses the same chain as reading, so the output has the shape fromJson accepts.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Readings) {
    writer.name("edges")
    (NodeWrapperAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
  }
}
