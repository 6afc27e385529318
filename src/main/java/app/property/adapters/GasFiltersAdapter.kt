/*
 * Reads the gas branch of the utility filters into OnGasFiltersOutput, which keeps only the
 * required __typename. UtilityFiltersAdapter invokes it after a rewind, so the __typename that
 * adapter already consumed is read a second time here; toJson writes that single pair into the
 * object the caller has open.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.zallaria.GetZallaRiaQuery.OnGasFiltersOutput

object GasFiltersAdapter: Adapter<OnGasFiltersOutput> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnGasFiltersOutput {
    var typename: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A null typename after the loop means the key never appeared, and missingField then throws.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return OnGasFiltersOutput(
      __typename = typename
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnGasFiltersOutput
  ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
