/*
 * Converts the OnThreeRateTariff branch of GetAccountTariffProductCodesQuery to and from JSON;
 * productCode is its only field and may be null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetAccountTariffProductCodesQuery

object ProductCodeSummaryAdapter: Adapter<GetAccountTariffProductCodesQuery.OnThreeRateTariff> {
  private val RESPONSE_NAMES = listOf("productCode")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountTariffProductCodesQuery.OnThreeRateTariff {
    var productCode: kotlin.String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter maps a JSON null to null. Because the field is nullable, an empty
        // object {} also parses, giving productCode = null.
        0 -> productCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GetAccountTariffProductCodesQuery.OnThreeRateTariff(productCode)
  }

  override fun toJson(
	  writer: JsonWriter,
	  customScalarAdapters: CustomScalarAdapters,
	  value: GetAccountTariffProductCodesQuery.OnThreeRateTariff) {
    // The name is written before the value, as JsonWriter expects inside an object; the value may
    // be a JSON null.
    writer.name("productCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCode)
  }
}
