/*
 * Converts the lastReading connection to and from JSON as an object with a single edges array,
 * handing each element to EdgeAdapter.
 */
package app.adapter3

import app.adapter3.ElectricityRegisters.Edge
import app.adapter3.ElectricityRegisters.LastReading
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LastReadingAdapter: Adapter<LastReading> {
  private val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastReading {
    var edges: List<Edge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unlike registers, the list itself is not wrapped in nullable(), so edges must be an
        // array, though any entry in it may be null.
        0 -> edges = EdgeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent edges key throws here, while an empty array passes and gives an empty list.
    if (edges == null) missingField(reader, "edges")
    return LastReading(
      edges = edges,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastReading) {
    writer.name("edges")
    EdgeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
