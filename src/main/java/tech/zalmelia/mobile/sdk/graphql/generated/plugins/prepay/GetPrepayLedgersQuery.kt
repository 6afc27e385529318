/*
 * Defines a GraphQL query that fetches the prepay payment ledgers of every meter under one
 * account, selected by accountNumber. The overrides hand a client the query text, variable
 * serializer, response adapter and root field, mostly by returning shared companion-object values.
 * The nested data classes mirror the selection set, from account through properties, meter points
 * and meters down to each ledger. Gas data uses separate classes with the same shape as the
 * electricity ones.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.prepay

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ConditionFactory
import unnamed.DataAdapter
import unnamed.PaymentLedger
import unnamed.QuerySerializer
import unnamed.sxq
import unnamed.ueg

data class GetPrepayLedgersQuery(
  val accountNumber: String,
) : Query<GetPrepayLedgersQuery.Data> {
  override fun id(): String = "43538e53453412a83cb158870d89b5a1b7524aa8ecec64bd90987477ea3722a3"

  override fun name(): String = "GetPrepayLedgers"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * QuerySerializer receives this instance so it can write accountNumber, and withDefaultValues is
   * passed through unchanged.
   */
  override fun serializeVariables(
    writer: ueg,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = QuerySerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * account is nullable, so a response without an account still parses into Data.
   */
  data class Data(
    val account: Account?,
  ) : Query.Data

  data class Account(
    val __typename: String,
    val properties: List<Property>?,
  )

  /**
   * Electricity and gas meter point lists are nullable independently, so either can be null while
   * the other holds data.
   */
  data class Property(
    val __typename: String,
    val electricityMeterPoints: List<ElectricityMeterPoint>?,
    val gasMeterPoints: List<GasMeterPoint>?,
  )

  data class ElectricityMeterPoint(
    val __typename: String,
    val meters: List<Meter>?,
  )

  /**
   * Details of an Electricity meter
   */
  data class Meter(
    val __typename: String,
    val serialNumber: String,
    val fuelType: String?,
    val prepayLedgers: PrepayLedgers?,
  )

  /**
   * Responsible for providing prepay ledgers.
   */
  data class PrepayLedgers(
    val __typename: String,
    val paymentLedger: PaymentLedger,
  )

  /**
   * Has the same shape as ElectricityMeterPoint but holds Meter1, which keeps gas meters a
   * distinct type.
   */
  data class GasMeterPoint(
    val __typename: String,
    val meters: List<Meter1>?,
  )

  /**
   * Details of an Gas meter
   */
  data class Meter1(
    val __typename: String,
    val serialNumber: String,
    val fuelType: String?,
    val prepayLedgers: PrepayLedgers1?,
  )

  /**
   * Responsible for providing prepay ledgers.
   */
  data class PrepayLedgers1(
    val __typename: String,
    val paymentLedger: PaymentLedger,
  )

  companion object {
    /**
     * The getter rebuilds the string on each access; its paymentLedger fragment aliases netAmount
     * to amount and createdDate to paymentDate, so credit transfers come back under the same field
     * names as payments.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query GetPrepayLedgers(${'$'}accountNumber: String!) { account(accountNumber: ${'$'}accountNumber) { __typename properties { __typename electricityMeterPoints { __typename meters { __typename serialNumber fuelType prepayLedgers { __typename ...paymentLedger } } } gasMeterPoints { __typename meters { __typename serialNumber fuelType prepayLedgers { __typename ...paymentLedger } } } } } }  fragment paymentLedger on PrepayLedgersType { __typename paymentLedger { __typename payments { __typename id amount paymentDate utrn } creditTransfers { __typename id amount: netAmount paymentDate: createdDate utrn } } }"

    /**
     * The root field is named "data" and takes its selections from ConditionFactory.root().
     */
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", sxq.type())
        .selections(ConditionFactory.root())
        .build()

    /**
     * Built once in the companion object and shared by every query instance through adapter().
     */
    val ADAPTER: Adapter<Data> = DataAdapter.obj()
  }
}
