/*
 * Converts between JSON and GasRegisters.LastReading, an object whose only field is the "edges"
 * list. fromJson keeps reading names while selectName matches the one listed name, then builds the
 * result. Each list element is delegated to EdgeAdapter2 through the obj, nullable and list
 * wrappers. toJson writes only the field name and the list, so the enclosing object braces come
 * from the obj() wrapper used by the caller, MeterPointAdapter3.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj


internal object EdgesAdapter : Adapter<GasRegisters.LastReading> {
  /**
   * The position of each name here is the index selectName returns, so branch 0 below means
   * "edges".
   */
  private val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GasRegisters.LastReading {
    var edges: List<GasRegisters.Edge?>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Elements are nullable, so a JSON list such as [edge, null] keeps its null entry rather
        // than dropping it.
        0 -> edges = (EdgeAdapter2.obj().nullable()).list()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The edges list is required. If the name never appeared, missingField fails the parse instead
    // of returning an object with a null list.
    if (edges == null) {
      missingField(reader, "edges")
    }
    return GasRegisters.LastReading(
      edges = edges
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GasRegisters.LastReading
  ) {
    // The name has to be written before the value, or the writer would emit a bare list inside the
    // object.
    writer.name("edges")
    (EdgeAdapter2.obj().nullable()).list()
        .toJson(writer, customScalarAdapters, value.edges)
  }
}
