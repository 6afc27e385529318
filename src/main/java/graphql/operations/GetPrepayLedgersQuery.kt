/*
 * Declares an Apollo query that fetches prepay payment ledgers for the meters on one account,
 * identified by account number. The nested data classes mirror the selection tree in queryText:
 * account, properties, then electricity and gas meter points, each holding meters with a serial
 * number, fuel type and ledger. Response parsing goes through AccountDataAdapter. Variable writing
 * goes through AccountNumberVariablesSerializer, and rootField takes its selections from
 * AccountPrepayLedgersFields.
 */
package graphql.operations

import app.graphql.adapter3.AccountDataAdapter
import app.graphql.adapter3.AccountNumberVariablesSerializer
import app.graphql3.AccountPrepayLedgersFields
import app.payments.ledger.PaymentLedgerData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class GetPrepayLedgersQuery(
  val accountNumber: String
) : Query<GetPrepayLedgersQuery.Data> {

  /**
   * Account, properties, property elements and the meter point lists are all nullable, so readers
   * must check each level before reaching a meter.
   */
  data class Data(
    val account: Account?
  ) : Query.Data

  data class Account(
    val properties: List<Property?>?
  )

  data class Property(
    val electricityMeterPoints: List<ElectricityMeterPoint>?,
    val gasMeterPoints: List<GasMeterPoint>?
  )

  data class ElectricityMeterPoint(
    val meters: List<Meter>?
  )

  data class Meter(
    val serialNumber: String,
    val fuelType: String?,
    val prepayLedgers: PrepayLedgers?
  )

  data class PrepayLedgers(
    val __typename: String,
    val paymentLedger: PaymentLedgerData
  )

  data class GasMeterPoint(
    val meters: List<Meter1>?
  )

  /**
   * Duplicates Meter for the gas branch because the electricity and gas selections produce
   * separate types, even though their fields match.
   */
  data class Meter1(
    val serialNumber: String,
    val fuelType: String?,
    val prepayLedgers: PrepayLedgers1?
  )

  /**
   * Carries the same typename and paymentLedger fields as PrepayLedgers, filled from the shared
   * paymentLedger fragment.
   */
  data class PrepayLedgers1(
    val __typename: String,
    val paymentLedger: PaymentLedgerData
  )

  override fun adapter(): Adapter<Data> = AccountDataAdapter.obj()

  // Hash identifying the operation document
  override fun id(): String = "f5f169c554a66bf28b352b5f5149f2c71f7ac3ec05ff1acfa3dc200e0c831e85"

  override fun document(): String = queryText

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this query to the shared serializer, which writes the variables from it.
    AccountNumberVariablesSerializer.serializeVariables(writer,
        this@GetPrepayLedgersQuery, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", graphql.types.Query.query).selections(AccountPrepayLedgersFields.selections9).build()

  override fun name(): String = "GetPrepayLedgers"

  companion object {
    /**
     * The getter rebuilds the string on each access. The ${'$'} sequences emit a literal dollar
     * sign, so the GraphQL variable is not treated as a Kotlin string template.
     */
    val queryText: kotlin.String
      get() = "query GetPrepayLedgers(${'$'}accountNumber: String!) { account(accountNumber: ${'$'}accountNumber) { properties { electricityMeterPoints { meters { serialNumber fuelType prepayLedgers { __typename ...paymentLedger } } } gasMeterPoints { meters { serialNumber fuelType prepayLedgers { __typename ...paymentLedger } } } } } }  fragment paymentLedger on PrepayLedgersType { paymentLedger { payments { id amount paymentDate utrn } creditTransfers { id amount: netAmount paymentDate: createdDate utrn } } }"
  }
}
