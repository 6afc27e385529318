/*
 * Converts time-of-use rate information, a required rates array of Rate objects read through
 * TimeOfUseTimeslotAdapter, to and from JSON. UnitRateInformationAdapter calls fromJson after
 * rewinding when __typename is TimeOfUseProductUnitRateInformation, so this adapter reads the same
 * object that supplied the type name.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.OnTimeOfUseProductUnitRateInformation
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.Rate

internal object TimeOfUseRatesAdapter : Adapter<OnTimeOfUseProductUnitRateInformation> {
  private val RESPONSE_NAMES = listOf("rates")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTimeOfUseProductUnitRateInformation {
    var rates: List<Rate?>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> rates = (TimeOfUseTimeslotAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent rates key throws; an empty array is accepted and gives an empty list.
    if (rates == null) {
      missingField(reader, "rates")
    }
    // The smart cast after the check makes rates non-null here; null elements are dropped, so [a,
    // null, b] becomes a list of two rates.
    return OnTimeOfUseProductUnitRateInformation(rates.filterNotNull())
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: OnTimeOfUseProductUnitRateInformation) {
    writer.name("rates")
    (TimeOfUseTimeslotAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.rates)
  }
}
