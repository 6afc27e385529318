/*
 * Describes a GraphQL query that fetches an account's number and its most recent payment
 * preferences, and maps the reply into nested data classes whose fields mirror the selection set.
 * The Apollo runtime sends the text from document() together with variables written by
 * serializeVariables(), in which accountNumber is the only variable. It then parses the response
 * through the shared ADAPTER into Data. The companion builds the adapter and root field once, so
 * every instance returns the same objects.
 */
package energy.octopus.prirelin.graphql.generated.oejp

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AccountArgs
import unnamed.DataAdapter
import unnamed.QueryRootType
import unnamed.SerializeVariablesAdapter

data class GetAccountPaymentPreferencesQuery(
  val accountNumber: String,
) : Query<GetAccountPaymentPreferencesQuery.Data> {
  data class Data(
    val account: Account?,
  ) : Query.Data
  data class Account(
    val __typename: String,
    val paymentPreferences: PaymentPreferences?,
    val number: String?,
  )
  data class PaymentPreferences(
    val __typename: String,
    val edges: List<Edge>,
  )
  data class Edge(
    val __typename: String,
    val node: Node?,
  )
  data class Node(
    val __typename: String,
    val onPreferredInstruction: OnPreferredInstruction?,
  )
  /**
   * Matches the inline fragment on PreferredInstruction in queryText, so a node whose concrete
   * type differs carries null here.
   */
  data class OnPreferredInstruction(
    val forPaymentsAfter: String?,
    val status: String?,
    val paymentMethod: PaymentMethod?,
  )
  data class PaymentMethod(
    val __typename: String,
    val status: String,
    val sortCode: String,
    val accountHolder: String,
    val cardExpiryYear: Int?,
    val cardExpiryMonth: Int?,
    val maskedAccountIdentifier: String?,
    val maskedIban: String?,
    val instructionType: String?,
  )
  companion object {
    /**
     * Created once and reused by adapter() for every query instance, whatever accountNumber is.
     */
    private val ADAPTER: Adapter<Data> = DataAdapter.obj()
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryRootType.build())
        .selections(AccountArgs.build()).build()
    /**
     * The dollar signs are written as ${'$'} so the Kotlin raw string keeps $accountNumber as a
     * GraphQL variable instead of a string template. paymentPreferences(last: 5) limits edges to
     * at most five entries.
     */
    fun queryText(): String = """query GetAccountPaymentPreferences(${'$'}accountNumber: String!) { account(accountNumber: ${'$'}accountNumber) { __typename paymentPreferences(last: 5) { __typename edges { __typename node { __typename ... on PreferredInstruction { forPaymentsAfter status paymentMethod { __typename status sortCode accountHolder cardExpiryYear cardExpiryMonth maskedAccountIdentifier maskedIban instructionType } } } } } number } }"""
  }
  override fun adapter(): Adapter<Data> = ADAPTER
  override fun id(): String = "dcccdcd08b4a96ab6005c22b6b9f6b99488840d47a7ecc6aff4125bdaabf013c"
  override fun document(): String = queryText()
  override fun name(): String = "GetAccountPaymentPreferences"
  /**
   * Writes accountNumber into the variables object that travels with the query text.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) = SerializeVariablesAdapter.serialize(writer, this, customScalarAdapters,
      withDefaultValues)
  override fun rootField(): CompiledField = ROOT_FIELD
}
