/*
 * Converts the query's property object, typed Property, whose single optional measurements field
 * is handed to EdgesAdapter. It sits between PropertyHolderAdapter and EdgesAdapter on the path
 * from the response data to single measurement nodes.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.zallaria.GetZallaRiaQuery.Measurements
import app.zallaria.GetZallaRiaQuery.Property

object MeasurementsAdapter: Adapter<Property> {
  private val RESPONSE_NAMES = listOf("measurements")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Property {
    var measurements: Measurements? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> measurements = EdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // measurements is nullable, so both a missing key and a JSON null give Property(measurements =
    // null) without an error.
    return Property(
      measurements = measurements
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Property
  ) {
      writer.name("measurements")
      EdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.measurements)
  }
}
