package app.energy4

import M4.Adapter
import M4.CustomScalarAdapters
import M4.nullable
import M4.obj
import Q4.JsonReader
import Q4.JsonWriter
import app.meterreadings.GetWelvaRiaForAgreementQuery
import app.meterreadings.GetWelvaRiaForAgreementQuery.OnElectricitySupplyPointType

/**
 * SupplyPointAdapter rewinds the reader before calling fromJson, so this reads the same object the
 * typename came from.
 */
object ElectricitySupplyPointAdapter : Adapter<OnElectricitySupplyPointType> {
   private val RESPONSE_NAMES: List<String> = listOf("product")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnElectricitySupplyPointType {
      var product: GetWelvaRiaForAgreementQuery.ElectricityProduct? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> product = ElectricityProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // An absent or null product still yields the fragment, with product null.
      return OnElectricitySupplyPointType(
         product = product
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnElectricitySupplyPointType) {
      writer.name("product")
      ElectricityProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
   }
}
