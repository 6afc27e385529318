/*
 * Defines a GraphQL query that fetches a payment instruction by account id and supply type, along
 * with the typed shape of its response. The two constructor values become the operation's
 * variables through serializeVariables. The adapter() and rootField() methods return companion
 * values that are built once and shared by every instance.
 */
package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.g
import unnamed.DataAdapter2
import unnamed.QuerySelections
import unnamed.RootQueryType
import unnamed.VariablesSerializer

data class GetPaymentInstructionByLedgerQuery(val accountId: String, val supplyType: String) : Query<GetPaymentInstructionByLedgerQuery.Data> {
  override fun id(): String = "3f76aa2a6638b0d1e2cde07dcadae0befad2e33652e3c57379127d74b12b3ac5"
  override fun name(): String = "GetPaymentInstructionByLedger"
  override fun document(): String = OPERATION_DOCUMENT
  override fun adapter(): Adapter<Data> = ADAPTER
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Passes this instance so the serializer writes accountId and supplyType.
    VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): g = ROOT_FIELD

  companion object {
    /**
     * The accountId variable is bound to the accountNumber argument, and the selection set matches
     * PaymentInstructionByLedger's properties.
     */
    val OPERATION_DOCUMENT: String
      get() = """query GetPaymentInstructionByLedger(${'$'}accountId: String!, ${'$'}supplyType: String!) { paymentInstructionByLedger(accountNumber: ${'$'}accountId, supplyType: ${'$'}supplyType) { __typename id accountHolder maskedAccountIdentifier sortCode } }"""

    private val ADAPTER: Adapter<Data> = DataAdapter2.obj()

    private val ROOT_FIELD: g = g.a("data", RootQueryType.type).e(QuerySelections.root).c()
  }

  /**
   * A null paymentInstructionByLedger in the response maps to null here.
   */
  data class Data(
    val paymentInstructionByLedger: PaymentInstructionByLedger?,
  ) : Query.a

  /**
   * maskedAccountIdentifier is the only optional property; the other four are required.
   */
  data class PaymentInstructionByLedger(
    val __typename: String,
    val id: String,
    val accountHolder: String,
    val maskedAccountIdentifier: String?,
    val sortCode: String,
  )
}
