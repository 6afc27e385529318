/*
 * Converts GetMetersForPropertyQuery response data to and from JSON. It holds a single nullable
 * property object, which is handed to PropertyDetailsAdapter inside obj().nullable().
 */
package app.directdebit.adapter

import app.billing.graphql.GetMetersForPropertyQuery.Data as GetMetersForPropertyData
import app.billing.graphql.GetMetersForPropertyQuery.Property
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PropertyDataAdapter : Adapter<GetMetersForPropertyData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "property"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMetersForPropertyData {
    var _property: Property? = null
    // Only the property key is matched and the loop ends at any other index. A missing key yields
    // a null property, not an error.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _property = PropertyDetailsAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetMetersForPropertyData(
      property = _property
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMetersForPropertyData,
  ) {
    writer.name("property")
    // The same obj().nullable() wrapper as in fromJson keeps writing symmetric with reading,
    // writing a JSON null when there is no property.
    PropertyDetailsAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.property)
  }
}
