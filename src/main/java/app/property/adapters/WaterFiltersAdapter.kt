/*
 * Reads the water branch of the utility filters into OnWaterFiltersOutput, whose only field is the
 * required __typename. UtilityFiltersAdapter calls it after rewinding the object it already read,
 * so this adapter reads the same __typename a second time; toJson writes the single pair into the
 * caller's open object.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.zallaria.GetZallaRiaQuery.OnWaterFiltersOutput

object WaterFiltersAdapter: Adapter<OnWaterFiltersOutput> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnWaterFiltersOutput {
    var typename: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // An object with no __typename key leaves typename null, and missingField then throws.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return OnWaterFiltersOutput(
      __typename = typename
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnWaterFiltersOutput
  ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
