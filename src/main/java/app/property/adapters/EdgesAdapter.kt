/*
 * Converts the measurements connection, typed Measurements, whose required edges list may contain
 * null entries; NodeHolderAdapter handles each entry. This adapter is the step between
 * MeasurementsAdapter and the per-edge adapter on the path from the response data down to single
 * measurement nodes.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.zallaria.GetZallaRiaQuery.Edge
import app.zallaria.GetZallaRiaQuery.Measurements

object EdgesAdapter: Adapter<Measurements> {
  private val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Measurements {
    var edges: List<Edge?>? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Adapters compose inside out: each element is an object read by NodeHolderAdapter and may
        // be null, and list() wraps these in a JSON array; the list itself has no nullable()
        // layer.
        0 -> edges = NodeHolderAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (edges == null) {
      missingField(reader, "edges")
    }
    return Measurements(
      edges = edges
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Measurements
  ) {
      writer.name("edges")
      NodeHolderAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
