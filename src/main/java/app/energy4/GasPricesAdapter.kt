/*
 * Converts the gas prices of GetWelvaRiaForAgreementQuery between JSON and GasPrices, made of two
 * required numbers: annualStandingCharge and consumptionCharge. Unlike the electricity prices,
 * both values are read with the non-null DoubleAdapter, and there are no units fields.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.meterreadings.GetWelvaRiaForAgreementQuery

object GasPricesAdapter : Adapter<GetWelvaRiaForAgreementQuery.GasPrices> {
   private val RESPONSE_NAMES: List<String> = listOf("annualStandingCharge", "consumptionCharge")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         GetWelvaRiaForAgreementQuery.GasPrices {
      // The null starting values only mark a key as not yet seen; the constructor call below turns
      // them into required Doubles.
      var annualStandingCharge: Double? = null
      var consumptionCharge: Double? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> annualStandingCharge = DoubleAdapter.fromJson(reader, customScalarAdapters)
            1 -> consumptionCharge = DoubleAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // If either key never appears, missingField throws, naming that key. For example, an object
      // holding only consumptionCharge fails on annualStandingCharge.
      return GetWelvaRiaForAgreementQuery.GasPrices(
         annualStandingCharge = annualStandingCharge ?: missingField(reader, "annualStandingCharge"),
         consumptionCharge = consumptionCharge ?: missingField(reader, "consumptionCharge")
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForAgreementQuery.GasPrices) {
      writer.name("annualStandingCharge")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.annualStandingCharge)

      writer.name("consumptionCharge")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.consumptionCharge)
   }
}
