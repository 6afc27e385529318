/*
 * Reads and writes the gas product of GetWelvaRiaForAgreementQuery, pairing optional params with
 * required gasPrices. Nested objects are passed to GasParamsAdapter and GasPricesAdapter through
 * obj(). Only params is also wrapped in nullable(), so a gas product without prices cannot be
 * parsed.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetWelvaRiaForAgreementQuery.GasParams
import app.meterreadings.GetWelvaRiaForAgreementQuery.GasPrices
import app.meterreadings.GetWelvaRiaForAgreementQuery.GasProduct

object GasProductAdapter : Adapter<GasProduct> {
   private val RESPONSE_NAMES: List<String> = listOf("params", "gasPrices")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         GasProduct {
      var params: GasParams? = null
      var gasPrices: GasPrices? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> params = GasParamsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            // There is no nullable() wrapper here, so a JSON null is passed to obj(), which
            // expects an object; this differs from params above.
            1 -> gasPrices = GasPricesAdapter.obj().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return GasProduct(
         params = params,
         gasPrices = gasPrices ?: missingField(reader, "gasPrices")
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasProduct) {
      writer.name("params")
      GasParamsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.params)

      writer.name("gasPrices")
      GasPricesAdapter.obj().toJson(writer, customScalarAdapters, value.gasPrices)
   }
}
