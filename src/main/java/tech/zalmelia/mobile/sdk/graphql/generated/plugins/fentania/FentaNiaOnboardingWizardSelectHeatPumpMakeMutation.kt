/*
 * Describes a GraphQL mutation that records the option chosen at one onboarding wizard step and
 * returns the updated wizard with its current and completed steps. Each instance holds the three
 * variables, and its override methods hand out the shared companion constants. serializeVariables
 * writes the variables when the request is built. ADAPTER parses the response into the nested
 * Data, SelectHeatPumpMakeForFentaNiaOnboarding and Wizard classes, with the wizard's fields
 * carried in an OnboardingWizard value.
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
import unnamed.SelectHeatPumpMakeDataAdapter
import unnamed.SelectHeatPumpMakeSelections
import unnamed.SelectHeatPumpMakeVariables

/**
 * The three properties fill the ID! variables of the document, so none may be null; as a data
 * class, two mutations with equal values compare equal.
 */
public data class FentaNiaOnboardingWizardSelectHeatPumpMakeMutation(
  public val wizardId: String,
  public val stepId: String,
  public val selectedOption: String,
) : Mutation<FentaNiaOnboardingWizardSelectHeatPumpMakeMutation.Data> {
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
    // Passes this instance so the serializer can read wizardId, stepId and selectedOption;
    // customScalarAdapters and withDefaultValues are forwarded unchanged.
    SelectHeatPumpMakeVariables.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The root result is nullable in this model, so callers must check it before reaching the
   * wizard.
   */
  public data class Data(
    public val selectHeatPumpMakeForFentaNiaOnboarding: SelectHeatPumpMakeForFentaNiaOnboarding?,
  ) : Mutation.Data

  public data class SelectHeatPumpMakeForFentaNiaOnboarding(
    public val __typename: String,
    public val wizard: Wizard?,
  )

  /**
   * onboardingWizard is non-null and holds the fields selected by the OnboardingWizard fragment
   * spread inside wizard.
   */
  public data class Wizard(
    public val __typename: String,
    public val onboardingWizard: OnboardingWizard,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "56a00935f77c8e775a0ba72ac4c973585e0052cdde3c2391c1d2d32f416c5e4c"

    /**
     * ${'$'} emits a literal dollar sign because a bare $ would start a Kotlin string template;
     * the three variables are packed into an inline input object rather than sent as one input
     * variable.
     */
    public val DOCUMENT_DOCUMENT: String
      get() = "mutation FentaNiaOnboardingWizardSelectHeatPumpMake(${'$'}wizardId: ID!, ${'$'}stepId: ID!, ${'$'}selectedOption: ID!) { selectHeatPumpMakeForFentaNiaOnboarding(input: { wizardId: ${'$'}wizardId stepId: ${'$'}stepId selectedOption: ${'$'}selectedOption } ) { __typename wizard { __typename ...OnboardingWizard } } }  fragment OnboardingStep on FentaNiaOnboardingStepInterface { __typename id ... on SelectDeviceType { id selectedOptionId options { __typename ... on SelectDeviceTypeListItem { id } } } ... on SelectVehicleMake { id selectedOptionId options { __typename ... on SelectVehicleMakeListItem { id vehicleMake { __typename make } } } } ... on SelectVehicleVariant { id selectedOptionId options { __typename ... on SelectVehicleVariantListItem { id vehicleVariant { __typename models { __typename model year } } } } } ... on AuthFlow { id authorizationUri redirectUri } ... on FentaNiaOnboardingDeviceRegistration { id deviceRegistered } }  fragment OnboardingWizard on FentaNiaOnboardingWizard { __typename id currentStep { __typename ...OnboardingStep } completedSteps { __typename ...OnboardingStep } }"

    public const val OPERATION_NAME: String = "FentaNiaOnboardingWizardSelectHeatPumpMake"

    /**
     * The root field is named "data" on the mutation root type and takes its selections from
     * SelectHeatPumpMakeSelections.root; it is built once in the companion and shared by all
     * instances.
     */
    public val ROOT_FIELD: CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(SelectHeatPumpMakeSelections.root).build()

    public val ADAPTER: Adapter<Data> = SelectHeatPumpMakeDataAdapter.obj()
  }
}
