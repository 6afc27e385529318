/*
 * Converts OnDayNightTariff of GetAccountTariffProductCodesQuery between JSON and Kotlin. Only the
 * optional productCode string is kept, and it is read and written through NullableStringAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetAccountTariffProductCodesQuery.OnDayNightTariff

internal object ProductCodeAdapter : Adapter<OnDayNightTariff> {
  private val RESPONSE_NAMES = listOf("productCode")

  /**
   * Nothing is required here. A missing key and a JSON null both give a null productCode, and
   * toJson writes that back as null instead of leaving the key out.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnDayNightTariff {
    var productCode: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> productCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnDayNightTariff(
            productCode = productCode
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnDayNightTariff) {
    writer.name("productCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCode)
  }
}
