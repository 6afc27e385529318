/*
 * Converts the prepay tariff fragment of the electricity query to and from OnPrepayTariff. The
 * fragment holds only an optional unitRate number.
 */
package app.graphql.adapters2

import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnPrepayTariff
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UnitRateValueAdapterH : Adapter<OnPrepayTariff> {
  private val RESPONSE_NAMES: List<String> = listOf("unitRate")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnPrepayTariff {
    var unitRate: Double? = null
    // An absent or null unitRate leaves the rate null; for example, {} gives
    // OnPrepayTariff(unitRate = null).
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> unitRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnPrepayTariff(unitRate = unitRate)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnPrepayTariff
  ) {
    writer.name("unitRate")
    // A null rate is written as JSON null rather than left out.
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.unitRate)
  }
}
