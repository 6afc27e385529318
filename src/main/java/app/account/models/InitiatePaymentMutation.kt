package app.account.models

import M4.d
import app.graphql.adapter.InitiateStandalonePaymentAdapter
import app.graphql.adapter.InputVariablesWriter
import app.banking.InitiateStandalonePaymentInput
import banking.Mutation
import selections.InitiatePaymentSelections

/** Represents the InitiateStandalonePayment mutation. */
data class InitiatePaymentMutation(
  val input: InitiateStandalonePaymentInput,
) : M4.Q_2<InitiatePaymentMutation.Data> {

  // Adapter that reads the response into [Data].
  override fun a() =
    InitiateStandalonePaymentAdapter.d()

  override fun b() =
    "78a8903cceec5805efe788df08c8323fb3538583e8fc10bbf8e875fbea940589"

  override fun c() =
    document

  // Writes the operation's variables.
  override fun d(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean,
  ) =
    InputVariablesWriter.write(writer, this, customScalarAdapters, withDefaultValues)

  override fun e() =
    M4.t.a_2("data", Mutation.type)
      .e(InitiatePaymentSelections.root)
      .c()

  /**
   * Matches the operation name in [document].
   */
  override fun f() = "InitiatePayment"

  companion object {
    /**
     * \$ keeps $input literal instead of starting a Kotlin string template, so the variable name
     * matches the one the writer fills.
     */
    val document: String
      get() = "mutation InitiatePayment(\$input: InitiateStandalonePaymentInput!) { initiateStandalonePayment(input: \$input) { payment { retrievalToken secretToken } } }"
  }

  /** Provides the result of the InitiateStandalonePayment mutation. */
  data class Data(
    val initiateStandalonePayment: InitiateStandalonePayment?,
  ) : M4.Q_2.a_2

  /**
   * Both this object and payment may be null. Once payment is present, both tokens are non-null.
   */
  data class InitiateStandalonePayment(
    val payment: Payment?,
  )

  data class Payment(
    /** The retrieval token for the payment. */
    val retrievalToken: String,
    /** The secret token for the payment. */
    val secretToken: String,
  )
}
