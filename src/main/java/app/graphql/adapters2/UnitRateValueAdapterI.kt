/*
 * Converts the standard tariff fragment of the electricity query to and from OnStandardTariff. The
 * fragment holds one optional unitRate number read as a Double.
 */
package app.graphql.adapters2

import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnStandardTariff
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UnitRateValueAdapterI : Adapter<OnStandardTariff> {
  private val RESPONSE_NAMES: List<String> = listOf("unitRate")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnStandardTariff {
    var unitRate: Double? = null
    // The loop stops on the first selectName result other than 0, and unitRate stays null if its
    // key never appeared.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> unitRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnStandardTariff(unitRate = unitRate)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnStandardTariff
  ) {
    writer.name("unitRate")
    // The rate is written under the key it is read from, and a null rate is written as JSON null.
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.unitRate)
  }
}
