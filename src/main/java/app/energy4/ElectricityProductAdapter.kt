/*
 * Reads and writes the electricity product of GetWelvaRiaForAgreementQuery, which combines a
 * params object and an electricityPrices object. Each nested object is delegated to
 * ElectricityParamsAdapter or ElectricityPricesAdapter. The delegate is wrapped by obj(), which
 * opens and closes the nested JSON object, and by nullable(), so either part may be null or
 * absent.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetWelvaRiaForAgreementQuery.ElectricityPrices
import app.meterreadings.GetWelvaRiaForAgreementQuery.ElectricityProduct
import app.meterreadings.GetWelvaRiaForAgreementQuery.Params

object ElectricityProductAdapter : Adapter<ElectricityProduct> {
   private val RESPONSE_NAMES: List<String> = listOf("params", "electricityPrices")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         ElectricityProduct {
      var params: Params? = null
      var electricityPrices: ElectricityPrices? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // A JSON null here yields null Params rather than entering ElectricityParamsAdapter,
            // which expects to be inside an object.
            0 -> params = ElectricityParamsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            1 -> electricityPrices = ElectricityPricesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return ElectricityProduct(
         params = params,
         electricityPrices = electricityPrices
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElectricityProduct) {
      // Keys are written in the order params then electricityPrices, matching the order of
      // RESPONSE_NAMES.
      writer.name("params")
      ElectricityParamsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.params)

      writer.name("electricityPrices")
      ElectricityPricesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.electricityPrices)
   }
}
