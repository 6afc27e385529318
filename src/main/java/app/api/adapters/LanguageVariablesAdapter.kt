/*
 * Writes the variables of GetLegalDocumentsQuery as JSON; its only variable, language, is encoded
 * by LegalDocumentLanguageAdapter.
 */
package app.api.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.electricity.query.GetLegalDocumentsQuery

object LanguageVariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    `value`: GetLegalDocumentsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("language")
    LegalDocumentLanguageAdapter.toJson(writer, customScalarAdapters, `value`.language)
  }
}
