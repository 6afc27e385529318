/*
 * Converts the electricity price block of GetWelvaRiaForAgreementQuery between JSON and
 * ElectricityPrices, which holds two numeric charges, each paired with a units string. All four
 * fields are optional. fromJson collects whichever keys appear, in any order, and then builds the
 * object. toJson writes all four keys back in a fixed order.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.meterreadings.GetWelvaRiaForAgreementQuery

object ElectricityPricesAdapter : Adapter<GetWelvaRiaForAgreementQuery.ElectricityPrices> {
   /**
    * The position of each name is the branch number used in fromJson. Reordering this list without
    * also changing the when branches would swap values between fields.
    */
   private val RESPONSE_NAMES: List<String> = listOf("annualStandingCharge",
       "annualStandingChargeUnits", "consumptionCharge", "consumptionChargeUnits")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         GetWelvaRiaForAgreementQuery.ElectricityPrices {
      var annualStandingCharge: Double? = null
      var annualStandingChargeUnits: String? = null
      var consumptionCharge: Double? = null
      var consumptionChargeUnits: String? = null
      // Keys may arrive in any order. A repeated key overwrites the earlier value, and a key that
      // never appears leaves its variable null.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> annualStandingCharge = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            1 -> annualStandingChargeUnits = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> consumptionCharge = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            3 -> consumptionChargeUnits = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return GetWelvaRiaForAgreementQuery.ElectricityPrices(
         annualStandingCharge = annualStandingCharge,
         annualStandingChargeUnits = annualStandingChargeUnits,
         consumptionCharge = consumptionCharge,
         consumptionChargeUnits = consumptionChargeUnits
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForAgreementQuery.ElectricityPrices) {
      // Every key is written even when its value is null. For example, a consumption charge of
      // 12.5 with null units gives consumptionCharge: 12.5 and consumptionChargeUnits: null.
      writer.name("annualStandingCharge")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.annualStandingCharge)

      writer.name("annualStandingChargeUnits")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.annualStandingChargeUnits)

      writer.name("consumptionCharge")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.consumptionCharge)

      writer.name("consumptionChargeUnits")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.consumptionChargeUnits)
   }
}
