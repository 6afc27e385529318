/*
 * Holds the fields read when a supply point is of type ElectricitySupplyPointType: just an
 * optional product, parsed by ElectricityProductAdapter. SupplyPointAdapter rewinds the reader and
 * calls fromJson on the same supply point object. Its toJson writes into the object already open,
 * so this adapter is used there without its own obj() wrapper.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetWelvaRiaForAgreementQuery
import app.meterreadings.GetWelvaRiaForAgreementQuery.OnElectricitySupplyPointType

object ElectricitySupplyPointAdapter : Adapter<OnElectricitySupplyPointType> {
   private val RESPONSE_NAMES: List<String> = listOf("product")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnElectricitySupplyPointType {
      var product: GetWelvaRiaForAgreementQuery.ElectricityProduct? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // A missing or null product leaves this null.
            0 -> product = ElectricityProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return OnElectricitySupplyPointType(
         product = product
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnElectricitySupplyPointType) {
      writer.name("product")
      ElectricityProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
   }
}
