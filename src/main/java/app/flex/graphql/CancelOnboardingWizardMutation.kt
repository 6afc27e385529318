/*
 * Describes the CancelOnboardingWizard GraphQL mutation for the Apollo runtime. It carries one
 * input object and supplies the query text and its identifier, and it leaves variable writing and
 * response parsing to separate adapter objects. A call goes out through serializeVariables, which
 * writes input as the $input variable. The reply comes back through adapter() into Data, whose
 * payload and wizard are both nullable and whose only selected field is the wizard id.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.CancelFentaNiaOnboardingSelections
import app.energy2.CancelFentaNiaOnboardingInput
import app.energy2.MutationSchema
import app.graphql.adapter5.CancelFentaNiaInputSerializer
import app.graphql.adapter5.CancelFentaNiaOnboardingDataAdapter

data class CancelOnboardingWizardMutation(
  val input: CancelFentaNiaOnboardingInput,
) : Mutation<CancelOnboardingWizardMutation.Data> {
  companion object {
    const val OPERATION_ID: String =
        "fdb98fbbefcf0b7036637ddbd220dbdf8600467079ddc3863bbfa29172dcc0f6"

    val document: String
      get() = "mutation CancelOnboardingWizard(\$input: CancelFentaNiaOnboardingInput!) { cancelFentaNiaOnboarding(input: \$input) { wizard { id } } }"

    const val OPERATION_NAME: String = "CancelOnboardingWizard"
  }

  /**
   * Returns OPERATION_ID, which Apollo uses to identify this operation alongside or instead of the
   * document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = document

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
      CancelFentaNiaOnboardingDataAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = CancelFentaNiaInputSerializer.write(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Builds the root of the response tree, named data and typed as the mutation root, with its
   * field selection taken from CancelFentaNiaOnboardingSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationSchema.mutationType).selections(
          CancelFentaNiaOnboardingSelections.cancelFentaNiaOnboardingField).build()

  /**
   * A null cancelFentaNiaOnboarding is a reply in which the server returned no payload for the
   * field, for example together with a GraphQL error.
   */
  data class Data(
    val cancelFentaNiaOnboarding: CancelFentaNiaOnboardingPayload?,
  ) : Mutation.Data

  data class CancelFentaNiaOnboardingPayload(
    val wizard: CancelFentaNiaOnboardingWizard?,
  )

  data class CancelFentaNiaOnboardingWizard(
    val id: String,
  )
}
