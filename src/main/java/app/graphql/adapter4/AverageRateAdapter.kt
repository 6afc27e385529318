/*
 * Converts the adjustmentMechanism JSON object of GetWelvaRiaForBrisaTecQuery into
 * AdjustmentMechanism and back, with both fields optional. PriceTermsAdapter calls it through
 * obj().nullable(), which handles the surrounding braces and a JSON null.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.meters.GetWelvaRiaForBrisaTecQuery.AdjustmentMechanism

object AverageRateAdapter : Adapter<AdjustmentMechanism> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdjustmentMechanism {
      var average: Double? = null
      var units: String? = null
      while (true) {
        // Fields may arrive in any order; each matched name fills its variable and a repeated name
        // overwrites the earlier value. Any field left out stays null, so {"units":"x"} gives
        // average null and units "x".
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> average = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> units = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AdjustmentMechanism(
        average =  average,
        units =  units
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AdjustmentMechanism) {
      writer.name("average")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.average)

      writer.name("units")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.units)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "average",
      "units"
    )
}
