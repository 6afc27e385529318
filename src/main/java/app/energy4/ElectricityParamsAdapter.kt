/*
 * Maps the electricity product params object of GetWelvaRiaForAgreementQuery to and from JSON; it
 * carries one optional productType string.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.meterreadings.GetWelvaRiaForAgreementQuery.Params

object ElectricityParamsAdapter : Adapter<Params> {
   private val RESPONSE_NAMES: List<String> = listOf("productType")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Params {
      // Stays null when productType is absent or JSON null, and Params is built either way without
      // throwing.
      var productType: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> productType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return Params(
         productType = productType
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Params) {
      // The key is always written, with a JSON null when productType is null, so the output
      // carries the field even when the input lacked it.
      writer.name("productType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productType)
   }
}
