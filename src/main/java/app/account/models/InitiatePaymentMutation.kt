/*
 * Describes one GraphQL mutation for Apollo. The class holds the input and writes it as the $input
 * variable through InputVariablesWriter. It supplies the operation text or its fixed id, and
 * parses the reply through InitiateStandalonePaymentAdapter into Data. Data nests down to a
 * payment's two tokens.
 */
package app.account.models

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.InitiateStandalonePaymentAdapter
import app.graphql.adapter.InputVariablesWriter
import app.banking.InitiateStandalonePaymentInput
import app.banking.MutationType
import selections.InitiatePaymentSelections

/** Represents the InitiateStandalonePayment mutation. */
data class InitiatePaymentMutation(
  val input: InitiateStandalonePaymentInput,
) : Mutation<InitiatePaymentMutation.Data> {

  // Adapter that reads the response into [Data].
  override fun adapter() =
    InitiateStandalonePaymentAdapter.obj()

  /**
   * A fixed operation id that is returned exactly as written; Apollo can send it instead of the
   * full document text.
   */
  override fun id() =
    "78a8903cceec5805efe788df08c8323fb3538583e8fc10bbf8e875fbea940589"

  override fun document(): String =
    document

  // Writes the operation's variables.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) =
    InputVariablesWriter.write(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Builds the root "data" field on the mutation type, with the selection tree that the response
   * parsing follows.
   */
  override fun rootField() =
    CompiledField.Builder("data", MutationType.type)
      .selections(InitiatePaymentSelections.root)
      .build()

  override fun name() = "InitiatePayment"

  companion object {
    /**
     * The getter rebuilds the string on each access. The backslash before each dollar keeps $input
     * as a literal GraphQL variable instead of a Kotlin string template.
     */
    val document: String
      get() = "mutation InitiatePayment(\$input: InitiateStandalonePaymentInput!) { initiateStandalonePayment(input: \$input) { payment { retrievalToken secretToken } } }"
  }

  /** Provides the result of the InitiateStandalonePayment mutation. */
  data class Data(
    val initiateStandalonePayment: InitiateStandalonePayment?,
  ) : Mutation.Data

  /**
   * Both this level and Data may be null in a response.
   */
  data class InitiateStandalonePayment(
    val payment: Payment?,
  )

  /**
   * Once a payment is present, both tokens are required.
   */
  data class Payment(
    /** The retrieval token for the payment. */
    val retrievalToken: String,
    /** The secret token for the payment. */
    val secretToken: String,
  )
}
