/*
 * Converts a product of the product-code query, whose single field, code, is a required string
 * read and written by StringAdapter.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.agreements.GetProductCodeForAgreementQuery

object ProductCodeAdapter : Adapter<GetProductCodeForAgreementQuery.Product> {
  private val RESPONSE_NAMES = listOf("code")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductCodeForAgreementQuery.Product {
    var code: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without a code key fails through missingField, which never returns; that is what
    // lets code be passed below as non-null.
    if (code == null) {
      missingField(reader, "code")
    }

    return GetProductCodeForAgreementQuery.Product(code)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProductCodeForAgreementQuery.Product) {
    // value.code is non-null, so the output always carries a string under code.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
