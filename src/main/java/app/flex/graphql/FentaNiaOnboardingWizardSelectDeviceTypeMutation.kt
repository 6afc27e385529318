/*
 * Describes the mutation that records a device type choice in an onboarding wizard and returns the
 * wizard's updated state. WizardVariablesWriter writes the three constructor values as the ID!
 * variables $wizardId, $stepId and $selectedOption, and the document nests them into one input
 * object. SelectDeviceTypeDataAdapter reads the response into SelectDeviceTypeData. There the
 * wizard, when present, keeps its __typename and the onboardingWizard fragment data, which covers
 * the current step and the completed steps.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.OnboardingWizard
import app.devices.query.SelectDeviceTypeSelections
import app.energy2.MutationSchema
import app.graphql.adapter5.SelectDeviceTypeDataAdapter
import app.graphql.adapter5.WizardVariablesWriter

/**
 * Each value maps to a non-null ID! variable, so all three are required for every call.
 */
data class SelectDeviceTypeMutation(
  val wizardId: String,
  val stepId: String,
  val selectedOption: String,
) : Mutation<SelectDeviceTypeMutation.SelectDeviceTypeData> {
  companion object {
    const val OPERATION_ID: String =
        "23f1a62e2ac0f2363518fe52126075e9761d702c2b90c73c9bbc2de155b4c86a"

    /**
     * Both fragments follow the operation. onboardingWizard spreads onboardingStep into
     * currentStep and completedSteps, and each step type adds its own fields through an inline
     * fragment chosen by its __typename.
     */
    val document: String
      get() = "mutation FentaNiaOnboardingWizardSelectDeviceType(\$wizardId: ID!, \$stepId: ID!, \$selectedOption: ID!) { selectDeviceTypeForFentaNiaOnboarding(input: { wizardId: \$wizardId stepId: \$stepId selectedOption: \$selectedOption } ) { wizard { __typename ...onboardingWizard } } }  fragment onboardingStep on FentaNiaOnboardingStepInterface { __typename id ... on SelectDeviceType { id selectedOptionId options { __typename ... on SelectDeviceTypeListItem { id } } } ... on SelectVehicleMake { id selectedOptionId options { __typename ... on SelectVehicleMakeListItem { id vehicleMake { make } } } } ... on SelectVehicleVariant { id selectedOptionId options { __typename ... on SelectVehicleVariantListItem { id vehicleVariant { models { model year } } } } } ... on SelectChargePointMake { id selectedOptionId options { __typename ... on SelectChargePointMakeListItem { id chargePointMake { make } } } } ... on SelectChargePointVariant { id selectedOptionId options { __typename ... on SelectChargePointVariantListItem { id chargePointVariant { make } } } } ... on AuthFlow { id authorizationUri redirectUri } ... on FentaNiaOnboardingDeviceRegistration { id deviceRegistered } }  fragment onboardingWizard on FentaNiaOnboardingWizard { id currentStep { __typename ...onboardingStep } completedSteps { __typename ...onboardingStep } }"

    /**
     * Differs from the class name; name() returns this value, which matches the operation name
     * written in document.
     */
    const val OPERATION_NAME: String = "FentaNiaOnboardingWizardSelectDeviceType"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = document

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<SelectDeviceTypeData> = SelectDeviceTypeDataAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = WizardVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Uses selectDeviceTypeField as the single selection under the data root on the mutation type,
   * the same layout the other mutations here build.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationSchema.mutationType).selections(
          SelectDeviceTypeSelections.selectDeviceTypeField).build()

  data class SelectDeviceTypeData(
    val selectDeviceTypeForFentaNiaOnboarding: SelectDeviceTypePayload?,
  ) : Mutation.Data

  data class SelectDeviceTypePayload(
    val wizard: SelectDeviceTypeWizard?,
  )

  /**
   * __typename is kept next to the fragment data because the selection asks for it before
   * spreading onboardingWizard.
   */
  data class SelectDeviceTypeWizard(
    val `__typename`: String,
    val onboardingWizard: OnboardingWizard,
  )
}
