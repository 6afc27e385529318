/*
 * Converts the half-hourly tariff fragment to and from OnHalfHourlyTariff. Its unitRates list
 * holds rate objects parsed by RateValueAdapter, and the list is passed through without filtering.
 */
package app.graphql.adapters2

import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.OnHalfHourlyTariff
import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery.UnitRate as RateValue
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UnitRatesAdapter : Adapter<OnHalfHourlyTariff> {
  private val RESPONSE_NAMES: List<String> = listOf("unitRates")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnHalfHourlyTariff {
    var unitRates: List<RateValue?>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both the list and its entries are nullable. Unlike the agreements and settings adapters,
        // this one keeps null entries, so [{...}, null] yields a two-element list.
        0 -> unitRates = RateValueAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnHalfHourlyTariff(unitRates = unitRates)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnHalfHourlyTariff
  ) {
    writer.name("unitRates")
    // Because null entries were kept on read, writing reproduces them as JSON null elements.
    RateValueAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.unitRates)
  }
}
