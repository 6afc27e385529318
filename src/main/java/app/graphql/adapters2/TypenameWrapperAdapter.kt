/*
 * Converts HeatPumpGetBelmeTiaConfigurationQuery.Current, which is a __typename plus a temperature
 * value that TemperatureAdapter reads from the same JSON object. fromJson first scans the object
 * for __typename, rewinds, and lets TemperatureAdapter read the object from the start. toJson
 * writes __typename, then hands the same writer to TemperatureAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery as HeatPumpGetBelmeTiaConfigurationQuery
import app.adapter3.TemperatureAdapter

public object TypenameWrapperAdapter : Adapter<HeatPumpGetBelmeTiaConfigurationQuery.Current> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HeatPumpGetBelmeTiaConfigurationQuery.Current {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads it again
    reader.rewind()
    val temperature = TemperatureAdapter.fromJson(reader, customScalarAdapters)
    // The __typename check runs only after TemperatureAdapter has read, so an error from that read
    // surfaces first.
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return HeatPumpGetBelmeTiaConfigurationQuery.Current(
      __typename = __typename,
      temperature = temperature
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HeatPumpGetBelmeTiaConfigurationQuery.Current,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No writer.name call comes before this, so whatever TemperatureAdapter writes goes straight
    // into the object holding __typename.
    TemperatureAdapter.toJson(writer, customScalarAdapters,
        value.temperature)
  }
}
