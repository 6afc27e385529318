/*
 * Describes a GraphQL query for links to four legal documents in one language, as an Apollo Query
 * whose single constructor value is its only variable. LegalDocumentsVariablesSerializer writes
 * that value, and the adapter from GetLegalDocumentsDataAdapter reads the reply into Data, whose
 * nested types follow the query's selections field for field. The four document types share one
 * shape, a type name plus a nullable url, but are distinct data classes, so a TermsOfService and a
 * TermsOfUse with equal fields are still not equal.
 */
package energy.octopus.prirelin.graphql.generated.oeus

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementsDataTypes
import unnamed.GetLegalDocumentsDataAdapter
import unnamed.GetLegalDocumentsSelections
import unnamed.LegalDocumentLanguageOption
import unnamed.LegalDocumentsVariablesSerializer

/**
 * language is non-null to match the required LegalDocumentLanguageOption! variable.
 */
data class GetLegalDocumentsQuery(
    val language: LegalDocumentLanguageOption,
) : Query<GetLegalDocumentsQuery.Data> {
  override fun id(): String = "7ec3d161e6ed2e23d388e7ea7d4b8cdcd3e1cbf5dc770199f9e54e43e72e412f"

  override fun name(): String = "GetLegalDocuments"

  override fun document(): String = QUERY_DOCUMENT

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance so the serializer reads language, and forwards withDefaultValues
    // unchanged.
    LegalDocumentsVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * legalDocuments is null when the reply holds no object for that field.
   */
  data class Data(
    val legalDocuments: LegalDocuments?,
  ) : Query.Data

  /**
   * Each of the four documents can be null on its own; __typename is non-null because it is
   * selected at every level.
   */
  data class LegalDocuments(
    val __typename: String,
    val prepaidDisclosureStatement: PrepaidDisclosureStatement?,
    val termsOfService: TermsOfService?,
    val termsOfUse: TermsOfUse?,
    val yourRightsAsACustomer: YourRightsAsACustomer?,
  )

  /**
   * The url may be null even when the document object itself is present.
   */
  data class PrepaidDisclosureStatement(
    val __typename: String,
    val url: String?,
  )

  data class TermsOfService(
    val __typename: String,
    val url: String?,
  )

  data class TermsOfUse(
    val __typename: String,
    val url: String?,
  )

  data class YourRightsAsACustomer(
    val __typename: String,
    val url: String?,
  )

  companion object {
    /**
     * The minimized GraphQL document. The un-minimized version is:
     *
     * query GetLegalDocuments($language: LegalDocumentLanguageOption!) {
     *   legalDocuments(language: $language) {
     *     __typename
     *     prepaidDisclosureStatement {
     *       __typename
     *       url
     *     }
     *     termsOfService {
     *       __typename
     *       url
     *     }
     *     termsOfUse {
     *       __typename
     *       url
     *     }
     *     yourRightsAsACustomer {
     *       __typename
     *       url
     *     }
     *   }
     * }
     */
    val QUERY_DOCUMENT: String
      get() = "query GetLegalDocuments(${'$'}language: LegalDocumentLanguageOption!) { legalDocuments(language: ${'$'}language) { __typename prepaidDisclosureStatement { __typename url } termsOfService { __typename url } termsOfUse { __typename url } yourRightsAsACustomer { __typename url } } }"

    /**
     * Built once when the companion initializes and reused by every instance.
     */
    private val ADAPTER: Adapter<Data> =
        GetLegalDocumentsDataAdapter.obj()

    /**
     * The root is named data, typed by AgreementsDataTypes.type, with the selection tree from
     * GetLegalDocumentsSelections.root beneath it.
     */
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", AgreementsDataTypes.type)
        .selections(GetLegalDocumentsSelections.root)
        .build()
  }
}
