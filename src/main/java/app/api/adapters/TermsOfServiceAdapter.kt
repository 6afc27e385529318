/*
 * Reads and writes the one-field url object of GetLegalDocumentsQuery.TermsOfService;
 * LegalDocumentSetAdapter calls it for its termsOfService field.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter
import app.electricity.query.GetLegalDocumentsQuery

object TermsOfServiceAdapter : Adapter<GetLegalDocumentsQuery.TermsOfService> {
  private val fieldNames = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLegalDocumentsQuery.TermsOfService {
    var url: String? = null
    // url is optional: if the name never appears or holds null, the loop ends with url still null
    // and TermsOfService is built with it.
    loop@ while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return app.electricity.query.GetLegalDocumentsQuery.TermsOfService(url)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: app.electricity.query.GetLegalDocumentsQuery.TermsOfService,
  ) {
    // Only a name and value are written, so an enclosing object must already be open.
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.url)
  }
}
