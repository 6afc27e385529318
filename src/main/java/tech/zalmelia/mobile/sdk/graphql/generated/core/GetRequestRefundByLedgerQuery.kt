/*
 * Describes a GraphQL query that asks, for one account and one ledger, whether a refund can be
 * requested and what the maximum refund is. RequestRefundByLedgerVariables writes both constructor
 * values as variables, and RequestRefundByLedgerDataAdapter parses the response into Data. In the
 * query text the same $ledgerNumber feeds both requestRefundEligibility and maximumRefund, so the
 * two answers refer to one ledger. The companion holds the query text and the compiled root field,
 * which every instance shares.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ObjectTypes
import unnamed.ReasonToRecommendAmount
import unnamed.RefundLedgerSelections
import unnamed.RequestRefundByLedgerDataAdapter
import unnamed.RequestRefundByLedgerVariables

/**
 * Because this is a data class, two instances with equal account and ledger numbers compare equal.
 */
data class GetRequestRefundByLedgerQuery(
  val accountNumber: String,
  val ledgerNumber: String,
) : Query<GetRequestRefundByLedgerQuery.Data> {
  override fun adapter(): Adapter<Data> = ADAPTER

  override fun document(): String = queryText

  override fun id(): String = "8a991fbdfdfa3c53333880cca758ead4a894c27128c58e66dd05064607cd4034"

  override fun name(): String = "GetRequestRefundByLedger"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    RequestRefundByLedgerVariables.serialize(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = this,
      withDefaultValues = withDefaultValues,
    )
  }

  data class Account(
    /**
     * The name of the GraphQL type
     */
    val __typename: String,
    val requestRefundEligibility: RequestRefundEligibility?,
    val maximumRefund: MaximumRefund?,
    val number: String?,
  )

  data class Data(
    val account: Account?,
  ) : Query.Data

  /**
   * All three values are nullable, so a response can carry an amount with no recommended balance
   * or reason.
   */
  data class MaximumRefund(
    /**
     * The name of the GraphQL type
     */
    val __typename: String,
    val amount: Int?,
    val recommendedBalance: Int?,
    val reasonToRecommendAmount: ReasonToRecommendAmount?,
  )

  /**
   * canRequestRefund is always present, while reason is nullable and may be missing whatever the
   * eligibility answer is.
   */
  data class RequestRefundEligibility(
    /**
     * The name of the GraphQL type
     */
    val __typename: String,
    val canRequestRefund: Boolean,
    val reason: String?,
  )

  companion object {
    val queryText: String
      get() = "query GetRequestRefundByLedger(\$accountNumber: String!, \$ledgerNumber: String!) { account(accountNumber: \$accountNumber) { __typename requestRefundEligibility(ledgerNumber: \$ledgerNumber) { __typename canRequestRefund reason } maximumRefund(ledgerNumber: \$ledgerNumber) { __typename amount recommendedBalance reasonToRecommendAmount } number } }"

    private val ADAPTER: Adapter<Data> = RequestRefundByLedgerDataAdapter.obj()

    /**
     * Root field named data on the root object type, carrying the refund selections. It is built
     * once when the companion initializes.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.root())
        .selections(RefundLedgerSelections.selections())
        .build()
  }
}
