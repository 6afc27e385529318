/*
 * Describes one GraphQL query to the Apollo runtime: the query text, a writer for its variables,
 * the compiled root selection, and the adapter that turns the JSON reply into the nested Data
 * classes below. The runtime builds a request from document() and serializeVariables(), then
 * parses the response with adapter(). Every instance shares the companion's adapter and selection.
 */
package energy.octopus.prirelin.graphql.generated.oenz

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.DateTimeAdapter
import unnamed.DefaultPaymentInstructionDataAdapter
import unnamed.DefaultPaymentInstructionSelections
import unnamed.DefaultPaymentInstructionVariablesSerializer

/**
 * The single constructor value is sent as the $accountNumber variable. Being a data class, two
 * queries with the same number compare equal.
 */
data class DefaultPaymentInstructionQuery(
    val accountNumber: String,
) : Query<DefaultPaymentInstructionQuery.Data> {
  companion object {
    /**
     * Built once when the companion loads and reused for every response; obj() wraps the adapter
     * so it reads a JSON object.
     */
    private val responseAdapter: Adapter<Data> =
        DefaultPaymentInstructionDataAdapter.obj()
    private val rootSelection: CompiledField = CompiledField.Builder(
        "data", CompiledTypes.objectType()
    ).selections(DefaultPaymentInstructionSelections.list()).build()

    fun queryText(): String =
        "query DefaultPaymentInstruction(${'$'}accountNumber: String!) { defaultPaymentInstruction(accountNumber: ${'$'}accountNumber) { __typename id validFrom vendor instructionType accountHolder status cardNumber cardPaymentNetwork cardType cardExpiryMonth cardExpiryYear maskedAccountIdentifier accountType bankCode sortCode } }"
  }

  override fun adapter(): Adapter<Data> = responseAdapter

  override fun document(): String = queryText()

  override fun id(): String = "24bde01ac0bc1c04cc08ca6914074a02bc7fffd7d92dfcc3faa2963ec99fec71"

  override fun name(): String = "DefaultPaymentInstruction"

  override fun rootField(): CompiledField = rootSelection

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = DefaultPaymentInstructionVariablesSerializer.serialize(
      writer, this, customScalarAdapters, withDefaultValues
  )

  /**
   * Holds null when the server returns no defaultPaymentInstruction for the account.
   */
  data class Data(
    val defaultPaymentInstruction: DefaultPaymentInstruction?,
  ) : Query.Data

  /**
   * Properties follow the selection set in queryText; nullable ones accept JSON null, while
   * non-null ones need a value in every reply.
   */
  data class DefaultPaymentInstruction(
    val __typename: String,
    val id: String,
    val validFrom: DateTimeAdapter,
    val vendor: String,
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
  )
}
