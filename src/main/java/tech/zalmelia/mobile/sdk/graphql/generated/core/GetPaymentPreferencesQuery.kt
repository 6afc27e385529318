/*
 * Declares an Apollo GraphQL query that fetches the payment preferences of one ledger on an
 * account, with nested data classes that mirror the response shape. Each override returns a
 * constant from the companion object, except serializeVariables, which hands this instance to a
 * separate variables adapter. Responses are parsed into Data through ADAPTER.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.GetPaymentPreferencesDataAdapter
import unnamed.GetPaymentPreferencesQuerySelections
import unnamed.GetPaymentPreferencesVariablesAdapter
import unnamed.ObjectTypes

/**
 * Each property fills the matching $accountNumber, $ledgerNumber or $last variable, and all three
 * are declared non-null in the document; last is passed as the paymentPreferences argument.
 */
data class GetPaymentPreferencesQuery(
  val accountNumber: String,
  val ledgerNumber: String,
  val last: Int
) : Query<GetPaymentPreferencesQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "GetPaymentPreferences"

  override fun id(): String = "305ab94e223958821d099b5997bac28f82fa70b72c0cb3f67725d7b04bf37bd3"

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * The default-value flag is passed through unchanged, so whether defaults are written is decided
   * by the variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit = GetPaymentPreferencesVariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  data class Data(
    val account: Account?
  ) : Query.Data

  /**
   * Null fields stay null when the server omits the account's ledgers or number.
   */
  data class Account(
    val __typename: String,
    val ledgers: List<Ledger>?,
    val number: String?
  )

  data class Ledger(
    val __typename: String,
    val paymentPreferences: PaymentPreferences?,
    val number: String?
  )

  data class PaymentPreferences(
    val __typename: String,
    val edges: List<Edge>
  )

  data class Edge(
    val __typename: String,
    val node: Node?
  )

  /**
   * The two fields come from the inline fragments on PreferredInstruction and UserManagedPayment,
   * so either one can be null depending on which type the node is.
   */
  data class Node(
    val __typename: String,
    val onPreferredInstruction: OnPreferredInstruction?,
    val onUserManagedPayment: OnUserManagedPayment?
  )

  data class OnPreferredInstruction(
    val forPaymentsAfter: String?,
    val status: String?,
    val paymentMethod: PaymentMethod?
  )

  /**
   * The fields follow the paymentMethod selection in the document, and its non-null fields are
   * non-nullable here.
   */
  data class PaymentMethod(
    val __typename: String,
    val id: String,
    val validFrom: Any,
    val instructionType: String,
    val accountHolder: String,
    val status: String,
    val cardNumber: String,
    val cardPaymentNetwork: String?,
    val cardType: String?,
    val cardExpiryMonth: Int?,
    val cardExpiryYear: Int?,
    val maskedAccountIdentifier: String?,
    val accountType: String?,
    val bankCode: String?,
    val sortCode: String,
    val iban: String,
    val vendor: String
  )

  data class OnUserManagedPayment(
    val forPaymentsAfter: String?
  )

  companion object {
    /**
     * The ${'$'} escapes produce literal dollar signs, so the text reads $accountNumber rather
     * than a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetPaymentPreferences(${'$'}accountNumber: String!, ${'$'}ledgerNumber: String!, ${'$'}last: Int!) { account(accountNumber: ${'$'}accountNumber) { __typename ledgers(ledgerNumber: ${'$'}ledgerNumber) { __typename paymentPreferences(last: ${'$'}last) { __typename edges { __typename node { __typename ... on PreferredInstruction { forPaymentsAfter status paymentMethod { __typename id validFrom instructionType accountHolder status cardNumber cardPaymentNetwork cardType cardExpiryMonth cardExpiryYear maskedAccountIdentifier accountType bankCode sortCode iban vendor } } ... on UserManagedPayment { forPaymentsAfter } } } } number } number } }"

    /**
     * obj() wraps the data adapter so that it reads and writes a JSON object.
     */
    val ADAPTER: Adapter<Data> = GetPaymentPreferencesDataAdapter.obj()

    /**
     * The root field is named data, and its selections are taken from the generated selections
     * object.
     */
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.type)
        .selections(GetPaymentPreferencesQuerySelections.root).build()
  }
}
