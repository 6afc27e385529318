/*
 * Reads and writes the time-of-use variant of the unit rate information, whose one field rates is
 * a list of entries converted by TimeslotAdapter.
 */
package app.graphql.adapter2

import app.energy.graphql.GetWelvaRiaForBrisaTecQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * On Time of use product unit rate information component.
 */
object RatesAdapter : Adapter<GetWelvaRiaForBrisaTecQuery.OnTimeOfUseProductUnitRateInformation1> {

  private val RESPONSE_NAMES = listOf("rates")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWelvaRiaForBrisaTecQuery.OnTimeOfUseProductUnitRateInformation1 {
    var rates: List<GetWelvaRiaForBrisaTecQuery.Rate1?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list itself has no nullable() wrapper, so a JSON null for rates is not accepted,
        // while individual entries may be null.
        0 -> rates = TimeslotAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent rates key fails through missingField; an empty array [] is still accepted and
    // gives an empty list.
    if (rates == null) {
      missingField(reader, "rates")
    }

    return GetWelvaRiaForBrisaTecQuery.OnTimeOfUseProductUnitRateInformation1(
      rates = rates
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForBrisaTecQuery.OnTimeOfUseProductUnitRateInformation1) {
    writer.name("rates")
    TimeslotAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.rates)
  }
}
