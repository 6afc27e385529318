/*
 * Describes a GraphQL mutation that starts an onboarding wizard from one
 * StartSmartFlexOnboardingInput value and returns the wizard with its current and completed steps.
 * Each instance carries that input, and its override methods return the companion constants.
 * serializeVariables writes the input through StartSmartFlexVariablesSerializer. ADAPTER reads the
 * response into Data, then StartFentaNiaOnboarding, then Wizard, whose onboardingWizard property
 * holds the fragment fields.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationRootType
import unnamed.OnboardingWizard
import unnamed.StartSmartFlexDataAdapter
import unnamed.StartSmartFlexOnboardingInput
import unnamed.StartSmartFlexSelections
import unnamed.StartSmartFlexVariablesSerializer

/**
 * input is sent whole as the non-null $input variable; its fields are not spelled out in the
 * document.
 */
public data class StartFentaNiaOnboardingMutation(
  public val input: StartSmartFlexOnboardingInput,
) : Mutation<StartFentaNiaOnboardingMutation.Data> {
  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun document(): String = DOCUMENT_DOCUMENT

  public override fun rootField(): CompiledField = ROOT_FIELD

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the nested input object is left to the serializer, which receives this instance and
    // the custom scalar adapters.
    StartSmartFlexVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public data class Data(
    public val startFentaNiaOnboarding: StartFentaNiaOnboarding?,
  ) : Mutation.Data

  /**
   * wizard is nullable and must be checked before reading onboardingWizard.
   */
  public data class StartFentaNiaOnboarding(
    public val __typename: String,
    public val wizard: Wizard?,
  )

  public data class Wizard(
    public val __typename: String,
    public val onboardingWizard: OnboardingWizard,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "0718e92d373a0934c09def191ac685d620cc737f8dc1199f853047d9406b9bd0"

    /**
     * The OnboardingWizard fragment selects currentStep and completedSteps, each spreading
     * OnboardingStep, whose inline fragments add fields per step type such as options,
     * authorizationUri and redirectUri, or deviceRegistered.
     */
    public val DOCUMENT_DOCUMENT: String
      get() = "mutation StartFentaNiaOnboarding(${'$'}input: StartSmartFlexOnboardingInput!) { startFentaNiaOnboarding(input: ${'$'}input) { __typename wizard { __typename ...OnboardingWizard } } }  fragment OnboardingStep on FentaNiaOnboardingStepInterface { __typename id ... on SelectDeviceType { id selectedOptionId options { __typename ... on SelectDeviceTypeListItem { id } } } ... on SelectVehicleMake { id selectedOptionId options { __typename ... on SelectVehicleMakeListItem { id vehicleMake { __typename make } } } } ... on SelectVehicleVariant { id selectedOptionId options { __typename ... on SelectVehicleVariantListItem { id vehicleVariant { __typename models { __typename model year } } } } } ... on AuthFlow { id authorizationUri redirectUri } ... on FentaNiaOnboardingDeviceRegistration { id deviceRegistered } }  fragment OnboardingWizard on FentaNiaOnboardingWizard { __typename id currentStep { __typename ...OnboardingStep } completedSteps { __typename ...OnboardingStep } }"

    public const val OPERATION_NAME: String = "StartFentaNiaOnboarding"

    /**
     * Built once with the companion from StartSmartFlexSelections.root and shared by every
     * instance; ADAPTER below is likewise created once.
     */
    public val ROOT_FIELD: CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(StartSmartFlexSelections.root).build()

    public val ADAPTER: Adapter<Data> = StartSmartFlexDataAdapter.obj()
  }
}
