/*
 * Describes a GraphQL query that fetches the latest Konbini payment link for an account narrowed
 * to one ledger, with the same response shape as the account-only variant. Apollo sends
 * queryText() with both variables written by serializeVariables(), then parses the reply through
 * the shared ADAPTER into Data.
 */
package energy.octopus.prirelin.graphql.generated.oejp

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.LedgerAdapter
import unnamed.LedgerArgs
import unnamed.LedgerSerializer
import unnamed.QueryRootType

/**
 * Both values are required and are sent as separate variables. A change to either gives a
 * different request, while the operation id stays the same.
 */
data class GetKonbiniPaymentLinkWithLedgerQuery(
  val accountNumber: String,
  val ledgerNumber: String,
) : Query<GetKonbiniPaymentLinkWithLedgerQuery.Data> {
  data class Data(
    val latestKonbiniPaymentLink: LatestKonbiniPaymentLink?,
  ) : Query.Data
  data class LatestKonbiniPaymentLink(
    val __typename: String,
    val url: String?,
  )
  companion object {
    private val ADAPTER: Adapter<Data> = LedgerAdapter.obj()
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryRootType.build())
        .selections(LedgerArgs.build()).build()
    /**
     * Both variables are declared String!, so the server rejects a request that omits either of
     * them. The ${'$'} escapes keep them out of Kotlin string templating.
     */
    fun queryText(): String = """query GetKonbiniPaymentLinkWithLedger(${'$'}accountNumber: String!, ${'$'}ledgerNumber: String!) { latestKonbiniPaymentLink(accountNumber: ${'$'}accountNumber, ledgerNumber: ${'$'}ledgerNumber) { __typename url } }"""
  }
  override fun adapter(): Adapter<Data> = ADAPTER
  override fun id(): String = "c17170c017013dcac673b7ad2f6c1f70e95d08b6c18e4b5da1194920e612d4e5"
  override fun document(): String = queryText()
  override fun name(): String = "GetKonbiniPaymentLinkWithLedger"
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) = LedgerSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  override fun rootField(): CompiledField = ROOT_FIELD
}
