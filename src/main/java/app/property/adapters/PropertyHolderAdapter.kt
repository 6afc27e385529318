/*
 * Converts the query's top-level Data, whose only field is an optional property. It starts the
 * adapter chain that runs through MeasurementsAdapter, EdgesAdapter and NodeHolderAdapter down to
 * each measurement node.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.zallaria.GetZallaRiaQuery.Data
import app.zallaria.GetZallaRiaQuery.Property

object PropertyHolderAdapter: Adapter<Data> {
  private val RESPONSE_NAMES = listOf("property")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var property: Property? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No missingField check follows, so a response where property is null or absent yields
        // Data(property = null) rather than an error.
        0 -> property = MeasurementsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return Data(
      property = property
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data
  ) {
      writer.name("property")
      MeasurementsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.property)
  }
}
