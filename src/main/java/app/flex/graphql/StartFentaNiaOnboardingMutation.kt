/*
 * Describes the mutation that starts an onboarding wizard from a StartFentaNiaOnboardingInput and
 * returns the new wizard's state. serializeVariables hands the mutation to FentaNiaInputAdapter,
 * which writes input as the $input variable. StartOnboardingAdapter parses the reply into
 * StartFentaNiaOnboardingData. The selection reuses the same onboardingWizard and onboardingStep
 * fragments as SelectDeviceTypeMutation, so both responses end in the shared OnboardingWizard
 * type.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.OnboardingWizard
import app.devices.query.StartFentaNiaOnboardingSelections
import app.energy2.MutationSchema
import app.energy2.StartFentaNiaOnboardingInput
import app.graphql.adapter5.FentaNiaInputAdapter
import app.graphql.adapter5.StartOnboardingAdapter

data class StartFentaNiaOnboardingMutation(
  val input: StartFentaNiaOnboardingInput,
) : Mutation<StartFentaNiaOnboardingMutation.StartFentaNiaOnboardingData> {
  companion object {
    const val OPERATION_ID: String =
        "180b38faca2b9178d088b92a8573d51e1fcfcc8c71b6744e84709864e9aac2c9"

    /**
     * Defined as a getter, so the literal is returned on each access. Its fragment text is
     * identical to the text in SelectDeviceTypeMutation, so a change to the fragments has to be
     * repeated in both places for OnboardingWizard to be filled the same way.
     */
    val document: String
      get() = "mutation StartFentaNiaOnboarding(\$input: StartFentaNiaOnboardingInput!) { startFentaNiaOnboarding(input: \$input) { wizard { __typename ...onboardingWizard } } }  fragment onboardingStep on FentaNiaOnboardingStepInterface { __typename id ... on SelectDeviceType { id selectedOptionId options { __typename ... on SelectDeviceTypeListItem { id } } } ... on SelectVehicleMake { id selectedOptionId options { __typename ... on SelectVehicleMakeListItem { id vehicleMake { make } } } } ... on SelectVehicleVariant { id selectedOptionId options { __typename ... on SelectVehicleVariantListItem { id vehicleVariant { models { model year } } } } } ... on SelectChargePointMake { id selectedOptionId options { __typename ... on SelectChargePointMakeListItem { id chargePointMake { make } } } } ... on SelectChargePointVariant { id selectedOptionId options { __typename ... on SelectChargePointVariantListItem { id chargePointVariant { make } } } } ... on AuthFlow { id authorizationUri redirectUri } ... on FentaNiaOnboardingDeviceRegistration { id deviceRegistered } }  fragment onboardingWizard on FentaNiaOnboardingWizard { id currentStep { __typename ...onboardingStep } completedSteps { __typename ...onboardingStep } }"

    const val OPERATION_NAME: String = "StartFentaNiaOnboarding"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = document

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<StartFentaNiaOnboardingData> =
      StartOnboardingAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = FentaNiaInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Uses startFentaNiaOnboardingField as the single root selection under data on the mutation
   * type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationSchema.mutationType).selections(
          StartFentaNiaOnboardingSelections.startFentaNiaOnboardingField).build()

  /**
   * startFentaNiaOnboarding is nullable, so callers have to handle a reply where the field is
   * null, for example when the server reports an error for it.
   */
  data class StartFentaNiaOnboardingData(
    val startFentaNiaOnboarding: StartFentaNiaOnboardingPayload?,
  ) : Mutation.Data

  data class StartFentaNiaOnboardingPayload(
    val wizard: StartFentaNiaOnboardingWizard?,
  )

  /**
   * Pairs the wizard's __typename with the parsed onboardingWizard fragment; the selection
   * requests __typename before the spread.
   */
  data class StartFentaNiaOnboardingWizard(
    val `__typename`: String,
    val onboardingWizard: OnboardingWizard,
  )
}
