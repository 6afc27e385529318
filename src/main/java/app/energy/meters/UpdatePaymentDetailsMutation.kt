/*
 * Defines an Apollo GraphQL mutation that sends an UpdateAccountPaymentInput and reads back a
 * single success flag. serializeVariables writes the input through InputVariablesAdapter, and
 * adapter() parses the reply into Data through UpdatePaymentDetailsDataAdapter. rootField() gives
 * the selection tree rooted at the mutation type. Both updatePaymentDetails and success are
 * nullable, so a missing result must be told apart from a false one.
 */
package app.energy.meters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter4.InputVariablesAdapter
import app.graphql.adapter4.UpdatePaymentDetailsDataAdapter
import app.schema.MutationType
import app.schema.UpdateAccountPaymentInput
import graphql.selections2.UpdatePaymentDetailsSelections

/**
 * The document binds input to $input and then to the newPaymentDetails argument, so the Kotlin
 * name and the argument name differ.
 */
public data class UpdatePaymentDetailsMutation(
  public val input: UpdateAccountPaymentInput,
) : Mutation<UpdatePaymentDetailsMutation.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter takes this mutation as the source of input and writes it to JSON under the
    // variable name input.
    InputVariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps UpdatePaymentDetailsDataAdapter to read the response object into Data.
   */
  public override fun adapter(): Adapter<Data> =
      UpdatePaymentDetailsDataAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.Companion.mutationType)
      .selections(UpdatePaymentDetailsSelections.getSelections())
      .build()

  /**
   * updatePaymentDetails is null when the response has no such object. In that case no success
   * flag can be read.
   */
  public data class Data(
    public val updatePaymentDetails: UpdatePaymentDetails?,
  ) : Mutation.Data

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
     * This name must match the name that follows "mutation" in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: kotlin.String = "UpdatePaymentDetails"
  }
}
