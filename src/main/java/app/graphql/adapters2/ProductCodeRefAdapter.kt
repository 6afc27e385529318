/*
 * Converts the OnStandardTariff branch of GetAccountTariffProductCodesQuery to and from JSON,
 * using the single nullable productCode field in both directions.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetAccountTariffProductCodesQuery

object ProductCodeRefAdapter: Adapter<GetAccountTariffProductCodesQuery.OnStandardTariff> {
  private val RESPONSE_NAMES = listOf("productCode")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountTariffProductCodesQuery.OnStandardTariff {
    var productCode: kotlin.String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Keys other than productCode are skipped by selectName. The loop stops at the end of the
        // object, so a missing key simply leaves productCode null.
        0 -> productCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GetAccountTariffProductCodesQuery.OnStandardTariff(productCode)
  }

  override fun toJson(
	  writer: JsonWriter,
	  customScalarAdapters: CustomScalarAdapters,
	  value: GetAccountTariffProductCodesQuery.OnStandardTariff) {
    // On write, a null productCode is written as "productCode": null, which the read side turns
    // back into null.
    writer.name("productCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCode)
  }
}
