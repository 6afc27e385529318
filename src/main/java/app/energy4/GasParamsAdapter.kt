/*
 * Maps the gas product params object of GetWelvaRiaForAgreementQuery to and from JSON. It holds
 * one optional productType string and has the same shape as the electricity params.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.meterreadings.GetWelvaRiaForAgreementQuery.GasParams

object GasParamsAdapter : Adapter<GasParams> {
   private val RESPONSE_NAMES: List<String> = listOf("productType")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasParams {
      // Null when productType is missing or JSON null; GasParams accepts that value.
      var productType: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return GasParams(
         productType = productType
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasParams) {
      // Written unconditionally, as a JSON null when the value is null, so reading the output back
      // gives the same GasParams.
      writer.name("productType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)
   }
}
