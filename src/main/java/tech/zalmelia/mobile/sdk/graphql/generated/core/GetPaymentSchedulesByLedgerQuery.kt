/*
 * Describes a GraphQL query that loads one account's payment schedules for one ledger, with
 * optional dormant and active filters. Each constructor property becomes a variable of the query
 * text, and serializeVariables hands the whole instance to ByLedgerVariablesSerializer to write
 * them. The response is parsed through ADAPTER into Data, then the nullable Account, then
 * PaymentSchedules with its fragment-based edges. Every Query method returns a companion constant,
 * so all instances share the same text, id, adapter and root field.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ByLedgerDataAdapter
import unnamed.ByLedgerQuerySelections
import unnamed.ByLedgerVariablesSerializer
import unnamed.ObjectTypes
import unnamed.PaymentSchedulesEdges

/**
 * accountNumber and ledgerNumber fill the required String! variables, and includeDormant and
 * active fill the optional Boolean ones; as a data class, two queries built from the same four
 * values are equal.
 */
public data class GetPaymentSchedulesByLedgerQuery(
  public val accountNumber: String,
  public val ledgerNumber: String,
  public val includeDormant: Boolean?,
  public val active: Boolean?,
) : Query<GetPaymentSchedulesByLedgerQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Passes this so the serializer reads the four properties itself; withDefaultValues is forwarded
   * unchanged.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ByLedgerVariablesSerializer.serialize(writer, this, customScalarAdapters,
      withDefaultValues)

  /**
   * account is nullable, so a response without an account still parses and callers must check it
   * before reaching schedules.
   */
  public data class Data(
    public val account: Account?,
  ) : Query.Data

  public data class Account(
    public val __typename: String,
    public val paymentSchedules: PaymentSchedules?,
    public val number: String?,
  )

  /**
   * paymentSchedulesEdges carries the fields of the paymentSchedulesEdges fragment and is
   * non-null, unlike the PaymentSchedules object around it.
   */
  public data class PaymentSchedules(
    public val __typename: String,
    public val paymentSchedulesEdges: PaymentSchedulesEdges,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "eefab52b4777bbdec9eaadd6418c50c3e036cb60ca68bde913361144519ff24f"

    /**
     * A getter, so the string is built on each read; ${'$'} yields a literal dollar sign, so
     * "${'$'}ledgerNumber" becomes "$ledgerNumber" instead of a Kotlin template, and the page size
     * is fixed at first: 5.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetPaymentSchedulesByLedger(${'$'}accountNumber: String!, ${'$'}ledgerNumber: String!, ${'$'}includeDormant: Boolean, ${'$'}active: Boolean) { account(accountNumber: ${'$'}accountNumber) { __typename paymentSchedules(ledgerNumber: ${'$'}ledgerNumber, first: 5, includeDormant: ${'$'}includeDormant, active: ${'$'}active) { __typename ...paymentSchedulesEdges } number } }  fragment paymentSchedulesEdges on PaymentScheduleConnectionTypeConnection { __typename edges { __typename node { __typename id paymentAmount paymentDay paymentFrequency paymentFrequencyMultiplier validTo validFrom isVariablePaymentAmount isPaymentHoliday reason totalDebtAmount paymentAdequacyAdjustment scheduleType } } }"

    public const val OPERATION_NAME: String = "GetPaymentSchedulesByLedger"

    /**
     * obj() wraps the data adapter as an Apollo object adapter for the Data type.
     */
    private val ADAPTER: Adapter<Data> = ByLedgerDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data",
        ObjectTypes.type).selections(ByLedgerQuerySelections.root).build()
  }
}
