/*
 * Converts the agreement object of GetWelvaRiaForAgreementQuery, whose one optional field is its
 * supply point. It sits between AgreementHolderAdapter and SupplyPointAdapter, and it is where the
 * reader for the supply point is buffered.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetWelvaRiaForAgreementQuery

object SupplyPointHolderAdapter : Adapter<GetWelvaRiaForAgreementQuery.Agreement> {
   private val RESPONSE_NAMES: List<String> = listOf("supplyPoint")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         GetWelvaRiaForAgreementQuery.Agreement {
      var supplyPoint: GetWelvaRiaForAgreementQuery.SupplyPoint? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers the supply point object, which SupplyPointAdapter needs because it
            // rewinds the reader once for each matching type. nullable() turns a JSON null into a
            // null supplyPoint.
            0 -> supplyPoint = SupplyPointAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return GetWelvaRiaForAgreementQuery.Agreement(
         supplyPoint = supplyPoint
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForAgreementQuery.Agreement) {
      writer.name("supplyPoint")
      // The writer uses the same obj(true) wrapper as the reader, so the shape written matches the
      // shape read.
      SupplyPointAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.supplyPoint)
   }
}
