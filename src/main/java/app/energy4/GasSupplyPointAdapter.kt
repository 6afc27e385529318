/*
 * Holds the fields read when a supply point is of type GasSupplyPointType: an optional product
 * parsed by GasProductAdapter. SupplyPointAdapter rewinds the reader and calls fromJson on the
 * same supply point object. Its toJson writes product into the object already open, so no obj()
 * wrapper is applied at that level.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetWelvaRiaForAgreementQuery.GasProduct
import app.meterreadings.GetWelvaRiaForAgreementQuery.OnGasSupplyPointType

object GasSupplyPointAdapter : Adapter<OnGasSupplyPointType> {
   private val RESPONSE_NAMES: List<String> = listOf("product")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnGasSupplyPointType {
      var product: GasProduct? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // A null or absent product gives null, but a product that is present must still
            // contain gasPrices.
            0 -> product = GasProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return OnGasSupplyPointType(
         product = product
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnGasSupplyPointType) {
      writer.name("product")
      GasProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
   }
}
