/*
 * Defines a GraphQL query that fetches the URLs of four legal documents in one chosen language. An
 * instance holds only the language, and serializeVariables passes it to LanguageVariablesAdapter.
 * adapter() uses LegalDocumentsAdapter to build Data, whose LegalDocuments holds four wrappers,
 * each with a single url. rootField() builds the compiled "data" field from the selections in
 * LegalDocumentsQuery.
 */
package app.electricity.query

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.api.adapters.LanguageVariablesAdapter
import app.api.adapters.LegalDocumentsAdapter
import app.energy.LegalDocumentLanguageOption
import app.query.LegalDocumentsQuery

data class GetLegalDocumentsQuery(
  val language: LegalDocumentLanguageOption,
) : Query<GetLegalDocumentsQuery.Data> {
  // Adapter that reads the response data.
  override fun adapter(): Adapter<Data> = LegalDocumentsAdapter.obj()


  // Operation id.
  override fun id(): String = "bc42b8a376d32b628bc15815c5843b91ea426c6e0235f272a1c2f86af4d289b7"

  // GraphQL document of the operation.
  override fun document(): String = QueryDocument.document()

  // Writes the operation variables.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    LanguageVariablesAdapter.writeVariables(
      writer,
      this,
      customScalarAdapters,
      withDefaultValues
    )

  }

  // Root field of the response.
  override fun rootField(): CompiledField = CompiledField
      .Builder(
    "data", graphql.types.Query.query
  ).selections(
      LegalDocumentsQuery.selections
  ).build()

  // Operation name.
  override fun name(): String = "GetLegalDocuments"

  /**
   * legalDocuments is nullable, so a null result gives Data(legalDocuments = null).
   */
  data class Data(
    val legalDocuments: LegalDocuments?,
  ) : Query.Data

  /**
   * Each document and each url can be null on its own, so callers must check both levels before
   * using a link.
   */
  data class LegalDocuments(
    val prepaidDisclosureStatement: PrepaidDisclosureStatement?,
    val termsOfService: TermsOfService?,
    val termsOfUse: TermsOfUse?,
    val yourRightsAsACustomer: YourRightsAsACustomer?,
  )

  data class PrepaidDisclosureStatement(
    val url: String?,
  )

  data class TermsOfService(
    val url: String?,
  )

  data class TermsOfUse(
    val url: String?,
  )

  data class YourRightsAsACustomer(
    val url: String?,
  )

  companion object QueryDocument {
    /**
     * The selection asks only for url under each of the four documents, which matches the wrapper
     * classes above.
     */
    fun document(): String = "query GetLegalDocuments(\$language: LegalDocumentLanguageOption!) { legalDocuments(language: \$language) { prepaidDisclosureStatement { url } termsOfService { url } termsOfUse { url } yourRightsAsACustomer { url } } }"
  }
}
