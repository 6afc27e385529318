/*
 * Describes a GraphQL query that asks for the latest Konbini payment link of one account and reads
 * back only its url. Apollo builds the request from document() and the accountNumber variable
 * written by serializeVariables(). It decodes the reply with the shared ADAPTER into Data, where a
 * missing link leaves latestKonbiniPaymentLink null.
 */
package energy.octopus.prirelin.graphql.generated.oejp

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.KonbiniLinkAdapter
import unnamed.KonbiniLinkArgs
import unnamed.KonbiniLinkSerializer
import unnamed.QueryRootType

data class GetKonbiniPaymentLinkQuery(
  val accountNumber: String,
) : Query<GetKonbiniPaymentLinkQuery.Data> {
  data class Data(
    val latestKonbiniPaymentLink: LatestKonbiniPaymentLink?,
  ) : Query.Data
  data class LatestKonbiniPaymentLink(
    val __typename: String,
    val url: String?,
  )
  companion object {
    private val ADAPTER: Adapter<Data> = KonbiniLinkAdapter.obj()
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryRootType.build())
        .selections(KonbiniLinkArgs.build()).build()
    /**
     * The ${'$'} escapes stop Kotlin from expanding $accountNumber as a template. String! makes
     * the variable required by the server.
     */
    fun queryText(): String = """query GetKonbiniPaymentLink(${'$'}accountNumber: String!) { latestKonbiniPaymentLink(accountNumber: ${'$'}accountNumber) { __typename url } }"""
  }
  /**
   * Returns the same companion instance for every query object, so parsing does not depend on
   * accountNumber.
   */
  override fun adapter(): Adapter<Data> = ADAPTER
  override fun id(): String = "cbec32ddc792927fbe03643c3772730b4c912083c39ffa49df7aa261d7a1b06b"
  override fun document(): String = queryText()
  override fun name(): String = "GetKonbiniPaymentLink"
  /**
   * Delegates to KonbiniLinkSerializer, which receives this query and writes its accountNumber as
   * the request variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) = KonbiniLinkSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  override fun rootField(): CompiledField = ROOT_FIELD
}
