package app.energy4

import M4.Adapter
import M4.CustomScalarAdapters
import M4.nullable
import M4.obj
import Q4.JsonReader
import Q4.JsonWriter
import app.meterreadings.GetWelvaRiaForAgreementQuery.GasProduct
import app.meterreadings.GetWelvaRiaForAgreementQuery.OnGasSupplyPointType

/**
 * Gas counterpart of ElectricitySupplyPointAdapter, also called after a rewind in
 * SupplyPointAdapter.
 */
object GasSupplyPointAdapter : Adapter<OnGasSupplyPointType> {
   private val RESPONSE_NAMES: List<String> = listOf("product")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnGasSupplyPointType {
      var product: GasProduct? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> product = GasProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // A missing product leaves product null rather than failing.
      return OnGasSupplyPointType(
         product = product
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnGasSupplyPointType) {
      writer.name("product")
      GasProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.product)
   }
}
