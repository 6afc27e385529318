/*
 * Gas counterpart of ElectricitySpinAvailabilityAdapter for GetWoFNumberOfSpinsQuery, mapping one
 * optional available count; SpinsByUtilityAdapter nests it under the gas key.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.graphql.GetWoFNumberOfSpinsQuery.Gas

internal object GasSpinAvailabilityAdapter : Adapter<Gas> {
  private val RESPONSE_NAMES: List<String> = listOf("available")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Gas {
    var available: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> available = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Gas(
      available = available
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Gas,
  ) {
    // The available key is always written, even for a null count, so the output keeps the same
    // shape whatever the value.
    writer.name("available")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.available)
  }
}
