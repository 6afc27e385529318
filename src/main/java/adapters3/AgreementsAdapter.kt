/*
 * Reads and writes the top-level data of the product-code query, whose one field, agreements, is
 * delegated to AgreementEdgesAdapter inside an object wrapper.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetProductCodeForAgreementQuery

object AgreementsAdapter : Adapter<GetProductCodeForAgreementQuery.Data> {
  private val RESPONSE_NAMES = listOf("agreements")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductCodeForAgreementQuery.Data {
    var agreements: GetProductCodeForAgreementQuery.Agreements? = null

    while(true) {
      // selectName gives 0 for the agreements key; any other result ends the loop and the read.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> agreements = AgreementEdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no missingField check here: without an agreements key, or with a JSON null, Data is
    // built with agreements as null.
    return GetProductCodeForAgreementQuery.Data(agreements)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductCodeForAgreementQuery.Data) {
    writer.name("agreements")
    AgreementEdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.agreements)
  }
}
