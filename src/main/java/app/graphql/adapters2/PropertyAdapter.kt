/*
 * Converts the top-level data of GetMetersForPropertyQuery between JSON and Data. Data carries one
 * optional property, which PropertyMeterPointsAdapter reads and writes inside an object wrapper.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetMetersForPropertyQuery.Data
import account.tariffcodes.GetMetersForPropertyQuery.Property

internal object PropertyAdapter : Adapter<Data> {
  private val RESPONSE_NAMES = listOf("property")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var property: Property? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> property = PropertyMeterPointsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No key is required at this level, so a response where "property" is absent or null yields
    // Data with a null property instead of an error.
    return Data(
            property = property
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("property")
    PropertyMeterPointsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.property)
  }
}
