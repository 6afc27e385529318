/*
 * Converts the top-level response of GetWelvaRiaForAgreementQuery between JSON and its Data
 * object. Its single agreement field is handed to SupplyPointHolderAdapter, wrapped by obj() for
 * the nested object and by nullable() for a JSON null. fromJson and toJson use the same key, so a
 * Data written by toJson reads back into an equal structure.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetWelvaRiaForAgreementQuery

object AgreementHolderAdapter : Adapter<GetWelvaRiaForAgreementQuery.Data> {
   /**
    * The field names the reader matches; a name's index in this list is the branch number taken in
    * fromJson.
    */
   private val RESPONSE_NAMES: List<String> = listOf("agreement")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         GetWelvaRiaForAgreementQuery.Data {
      var agreement: GetWelvaRiaForAgreementQuery.Agreement? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> agreement = SupplyPointHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return GetWelvaRiaForAgreementQuery.Data(
         agreement = agreement
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWelvaRiaForAgreementQuery.Data) {
      writer.name("agreement")
      SupplyPointHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.agreement)
   }
}
