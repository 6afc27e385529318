package app.energy.meters

import M4.C_2
import M4.Q_2
import M4.d
import M4.t
import Q4.g_2
import app.graphql.adapter4.InputVariablesAdapter
import app.graphql.adapter4.UpdatePaymentDetailsDataAdapter
import app.schema.MutationType
import app.schema.UpdateAccountPaymentInput
import graphql.selections2.UpdatePaymentDetailsSelections

/**
 * input is non-null to match the UpdateAccountPaymentInput! variable.
 */
public data class UpdatePaymentDetailsMutation(
  public val input: UpdateAccountPaymentInput,
) : Q_2<UpdatePaymentDetailsMutation.Data> {
  public override fun c(): String = OPERATION_DOCUMENT

  public override fun f(): String = OPERATION_NAME

  public override fun b(): String = OPERATION_ID

  public override fun d(
    writer: g_2,
    customScalarAdapters: C_2,
    withDefaultValues: Boolean,
  ) {
    // The document passes $input to the newPaymentDetails argument, so the variable keeps the name
    // input, matching this class's property.
    InputVariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  public override fun a(): M4.a_2<Data> =
      UpdatePaymentDetailsDataAdapter.d()

  public override fun e(): t = t.a_2("data", MutationType.Companion.mutationType)
      .e(UpdatePaymentDetailsSelections.rootSelections)
      .c()

  /**
   * updatePaymentDetails may itself be null, and then there is no success flag to read.
   */
  public data class Data(
    public val updatePaymentDetails: UpdatePaymentDetails?,
  ) : Q_2.a_2

  /**
   * Null and false are separate outcomes; only true means the call reported success.
   */
  public data class UpdatePaymentDetails(
    /**
     * Whether or not the call was successful
     */
    public val success: kotlin.Boolean?,
  )

  public companion object {
    public const val OPERATION_ID: kotlin.String =
        "51ef7049b89063d8c2fd7c31951f3e41f2a320416e04e2a8822e84b5be8f3b58"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation UpdatePaymentDetails($input: UpdateAccountPaymentInput!) {
     *   updatePaymentDetails(
     *     newPaymentDetails: $input
     *   ) {
     *     success
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: kotlin.String
      get() =
        "mutation UpdatePaymentDetails(\$input: UpdateAccountPaymentInput!) { updatePaymentDetails(newPaymentDetails: \$input) { success } }"

    /**
     * Must equal the operation name in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: kotlin.String = "UpdatePaymentDetails"
  }
}
