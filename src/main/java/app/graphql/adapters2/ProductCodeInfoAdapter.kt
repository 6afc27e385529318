/*
 * Converts OnHalfHourlyTariff of GetAccountTariffProductCodesQuery between JSON and Kotlin. It
 * uses the same single-field logic as ProductCodeAdapter: only productCode, read and written
 * through NullableStringAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetAccountTariffProductCodesQuery.OnHalfHourlyTariff

internal object ProductCodeInfoAdapter : Adapter<OnHalfHourlyTariff> {
  private val RESPONSE_NAMES = listOf("productCode")

  /**
   * The loop stops once selectName returns an index other than 0. The object is built even if
   * productCode never appeared, in which case productCode is null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnHalfHourlyTariff {
    var productCode: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> productCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnHalfHourlyTariff(
            productCode = productCode
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnHalfHourlyTariff) {
    writer.name("productCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCode)
  }
}
