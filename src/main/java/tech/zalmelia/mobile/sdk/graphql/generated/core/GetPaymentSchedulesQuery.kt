/*
 * Describes a GraphQL query that loads the payment schedules of one account, taking only the
 * account number as a variable. Page size and filters are written into the query text, so callers
 * cannot change them. Variables are written by VariablesSerializer, and responses are read through
 * ADAPTER into Data, Account and PaymentSchedules. These types mirror the ledger query but come
 * from separate adapters and selections.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataAdapter
import unnamed.ObjectTypes
import unnamed.PaymentSchedulesEdges
import unnamed.QuerySelections
import unnamed.VariablesSerializer

/**
 * accountNumber is the only variable and maps to the required String! accountNumber in the
 * document.
 */
public data class GetPaymentSchedulesQuery(
  public val accountNumber: String,
) : Query<GetPaymentSchedulesQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Hands this instance to VariablesSerializer, forwarding withDefaultValues unchanged.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * A missing account yields null here rather than a parse failure.
   */
  public data class Data(
    public val account: Account?,
  ) : Query.Data

  public data class Account(
    public val __typename: String,
    public val paymentSchedules: PaymentSchedules?,
    public val number: String?,
  )

  public data class PaymentSchedules(
    public val __typename: String,
    public val paymentSchedulesEdges: PaymentSchedulesEdges,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "e9c970bc5a4e7bbe072386954ecbdc46b4c1a0f49f1855d7a1a703f876100116"

    /**
     * Fixed arguments first: 10, includeDormant: false and active: true live in this text;
     * OPERATION_ID is a separate constant, so editing the text leaves the id returned by id()
     * unchanged.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetPaymentSchedules(${'$'}accountNumber: String!) { account(accountNumber: ${'$'}accountNumber) { __typename paymentSchedules(first: 10, includeDormant: false, active: true) { __typename ...paymentSchedulesEdges } number } }  fragment paymentSchedulesEdges on PaymentScheduleConnectionTypeConnection { __typename edges { __typename node { __typename id paymentAmount paymentDay paymentFrequency paymentFrequencyMultiplier validTo validFrom isVariablePaymentAmount isPaymentHoliday reason totalDebtAmount paymentAdequacyAdjustment scheduleType } } }"

    public const val OPERATION_NAME: String = "GetPaymentSchedules"

    private val ADAPTER: Adapter<Data> = DataAdapter.obj()

    /**
     * The root field is named "data" and takes its nested fields from QuerySelections.root, not
     * from the ledger query's selections.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data",
        ObjectTypes.type).selections(QuerySelections.root).build()
  }
}
