/*
 * Maps the electricity part of the GetWoFNumberOfSpinsQuery result, a single optional available
 * count, to and from JSON; SpinsByUtilityAdapter nests it under the electricity key.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.graphql.GetWoFNumberOfSpinsQuery.Electricity

internal object ElectricitySpinAvailabilityAdapter : Adapter<Electricity> {
  private val RESPONSE_NAMES: List<String> = listOf("available")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Electricity {
    // This stays null when the key is absent, so an empty object parses to Electricity(available =
    // null) instead of failing.
    var available: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> available = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Electricity(
      available = available
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Electricity,
  ) {
    writer.name("available")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.available)
  }
}
