/*
 * Asks the server for the recommended payment of one ledger on an account, with no paging. Apollo
 * writes accountNumber and ledgerNumber through serializeVariables and sends DOCUMENT. The reply
 * is parsed by ADAPTER into Data, then LivePaymentAdequacy, then RecommendedPayment. Every level
 * of that chain is nullable.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataType
import unnamed.LivePaymentDataAdapter
import unnamed.LivePaymentSelections
import unnamed.LivePaymentVariablesAdapter
import unnamed.adapter

/**
 * Equal accountNumber and ledgerNumber make two query instances equal, since it is a data class.
 */
public data class GetLivePaymentAdequacyForLedgerQuery(
  public val accountNumber: String,
  public val ledgerNumber: String,
) : Query<GetLivePaymentAdequacyForLedgerQuery.Data> {
  override fun adapter(): Adapter<GetLivePaymentAdequacyForLedgerQuery.Data> = ADAPTER

  override fun document(): String = DOCUMENT

  override fun id(): String = "72b48aeaf02f4bd25dfb7cb30df27cd3c8dd0b725bde2e378d56c4842b65ba65"

  override fun name(): String = "GetLivePaymentAdequacyForLedger"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    LivePaymentVariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * A null livePaymentAdequacy or recommendedPayment ends the chain, so reading total needs a
   * null-safe step at each level.
   */
  public data class Data(
    public val livePaymentAdequacy: LivePaymentAdequacy?,
  ) : Query.Data

  public data class LivePaymentAdequacy(
    public val __typename: String,
    public val recommendedPayment: RecommendedPayment?,
  )

  /**
   * Each of the three amounts is a nullable Int kept exactly as parsed. No arithmetic or
   * consistency check between them happens here.
   */
  public data class RecommendedPayment(
    public val __typename: String,
    public val adjustment: Int?,
    public val ongoing: Int?,
    public val total: Int?,
  )

  public companion object {
    public val DOCUMENT: String
      get() = "query GetLivePaymentAdequacyForLedger(\$accountNumber: String!, \$ledgerNumber: String!) { livePaymentAdequacy(accountNumber: \$accountNumber, ledgerNumber: \$ledgerNumber) { __typename recommendedPayment { __typename adjustment ongoing total } } }"

    internal val ADAPTER: Adapter<Data> = adapter<Data>(LivePaymentDataAdapter)

    /**
     * Built once when the companion object loads, so every rootField() call returns this same
     * instance.
     */
    internal val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", DataType.dataObject())
      .selections(LivePaymentSelections.selections())
      .build()
  }
}
