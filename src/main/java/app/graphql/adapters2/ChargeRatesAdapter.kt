/*
 * Reads and writes the Tariff object of GetWelvaRiaForGasBrisaTecQuery, which is made of two
 * optional Double values, standingCharge and unitRate. fromJson fills them from whichever keys are
 * present, and toJson writes both keys every time.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetWelvaRiaForGasBrisaTecQuery

/**
 * Both rates use the same adapter, NullableDoubleAdapter.
 */
public object ChargeRatesAdapter : Adapter<GetWelvaRiaForGasBrisaTecQuery.Tariff> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "standingCharge",
    "unitRate"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetWelvaRiaForGasBrisaTecQuery.Tariff {
    // Neither rate is required: for {"unitRate": 0.25} the result is standingCharge = null and
    // unitRate = 0.25.
    var _standingCharge: Double? = null
    var _unitRate: Double? = null
    while (true) {
      // Index 0 maps to standingCharge and 1 to unitRate, matching RESPONSE_FIELDS; reordering one
      // list without the other swaps the two rates.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _standingCharge = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> _unitRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetWelvaRiaForGasBrisaTecQuery.Tariff(
      standingCharge = _standingCharge,
      unitRate = _unitRate
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetWelvaRiaForGasBrisaTecQuery.Tariff,
  ) {
    writer.name("standingCharge")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.standingCharge)
    writer.name("unitRate")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.unitRate)
  }
}
