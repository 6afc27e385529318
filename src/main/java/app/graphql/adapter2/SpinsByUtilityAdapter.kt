/*
 * Maps the fendaDexSpins object of GetWoFNumberOfSpinsQuery, splitting it into electricity and gas
 * parts that ElectricitySpinAvailabilityAdapter and GasSpinAvailabilityAdapter handle.
 * FendaDexSpinsAdapter calls it for its required top-level field, while both parts here may be
 * absent or null.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetWoFNumberOfSpinsQuery.Electricity
import app.energy.graphql.GetWoFNumberOfSpinsQuery.Gas
import app.energy.graphql.GetWoFNumberOfSpinsQuery.FendaDexSpins

internal object SpinsByUtilityAdapter : Adapter<FendaDexSpins> {
  private val RESPONSE_NAMES: List<String> = listOf("electricity", "gas")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FendaDexSpins {
    // Each part stays null unless its key appears; for example, { "gas": { "available": 3 } }
    // parses to electricity = null and a gas part with available 3.
    var electricity: Electricity? = null
    var gas: Gas? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> electricity = ElectricitySpinAvailabilityAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        1 -> gas = GasSpinAvailabilityAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return FendaDexSpins(
      electricity = electricity,
      gas = gas
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FendaDexSpins,
  ) {
    // Both keys are always written, electricity first, even when a part is null.
    writer.name("electricity")
    ElectricitySpinAvailabilityAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.electricity)

    writer.name("gas")
    GasSpinAvailabilityAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.gas)
  }
}
