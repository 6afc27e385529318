/*
 * Reads and writes the top-level data of GetLegalDocumentsQuery and passes its legalDocuments
 * object to LegalDocumentSetAdapter. The field is nullable, so a null or absent legalDocuments
 * gives Data with null rather than an error.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetLegalDocumentsQuery

object LegalDocumentsAdapter : Adapter<GetLegalDocumentsQuery.Data> {
  private val fieldNames = listOf("legalDocuments")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLegalDocumentsQuery.Data {
    var legalDocuments: app.electricity.query.GetLegalDocumentsQuery.LegalDocuments? =
        null
    loop@ while(true) {
      when (reader.selectName(fieldNames)) {
        // obj wraps LegalDocumentSetAdapter to read one JSON object, and nullable lets a JSON null
        // through without calling it.
        0 -> legalDocuments =
            LegalDocumentSetAdapter.obj(
            false).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return app.electricity.query.GetLegalDocumentsQuery.Data(legalDocuments)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: app.electricity.query.GetLegalDocumentsQuery.Data,
  ) {
    writer.name("legalDocuments")
    LegalDocumentSetAdapter.obj(
        false).nullable().toJson(writer, customScalarAdapters, `value`.legalDocuments)
  }
}
