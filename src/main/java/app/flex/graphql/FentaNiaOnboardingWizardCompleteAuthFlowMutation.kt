/*
 * Describes one GraphQL mutation that submits a continuation URI for an auth-flow step of an
 * onboarding wizard and reads back the updated wizard. The three constructor properties become the
 * $wizardId, $stepId and $continuationUri variables of the query text held in Document.
 * serializeVariables writes those variables, adapter() turns the reply into Data, and rootField()
 * gives the response selections as a compiled tree. Data, CompleteAuthFlowForFentaNiaOnboarding
 * and Wizard mirror the nesting of the selection set, so a change to the query text needs matching
 * changes there and in the adapters.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter5.CompleteAuthFlowDataAdapter
import app.graphql.adapter5.WizardStepVariablesAdapter
import app.charging.OnboardingWizard
import app.devices.query.CompleteAuthFlowForFentaNiaOnboardingMutation
import app.energy2.MutationSchema

/**
 * Mutation that completes the auth flow step of a FentaNia onboarding wizard.
 */
public data class FentaNiaOnboardingWizardCompleteAuthFlowMutation(
  public val wizardId: String,
  public val stepId: String,
  public val continuationUri: String,
) : Mutation<FentaNiaOnboardingWizardCompleteAuthFlowMutation.Data> {
  /** Adapter for the response data. */
  public override fun adapter(): Adapter<Data> = CompleteAuthFlowDataAdapter.obj()

  /** GraphQL document of the operation. */
  public override fun document(): String = Document.document()

  /** Writes the operation variables. */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands the writing to WizardStepVariablesAdapter with this instance, so the three non-null
    // properties match the document's ID!, ID! and String! variables.
    WizardStepVariablesAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  /** Root "data" field with the selections of the response. */
  public override fun rootField(): CompiledField {
    // The selections come from CompleteAuthFlowForFentaNiaOnboardingMutation and must describe the
    // same response shape as the query text in Document.
    return CompiledField.Builder("data", MutationSchema.mutationType)
        .selections(CompleteAuthFlowForFentaNiaOnboardingMutation.getCompleteAuthFlowSelections())
        .build()
  }

  /** Operation id. */
  public override fun id(): String = "6f7e9ec6ceb94148fd5ea1f35413f24220c0bcdbf0e15653c29a4e4e58a84fd8"

  /** Operation name. */
  public override fun name(): String = "FentaNiaOnboardingWizardCompleteAuthFlow"

  public companion object Document {
    /**
     * Both ${'\$'} and ${'$'} yield a literal dollar sign, so the text reads $wizardId and so on.
     * Each wizard step arrives as __typename plus the fields of its matching inline fragment; an
     * AuthFlow step, for example, carries authorizationUri and redirectUri.
     */
    public fun document(): String = "mutation FentaNiaOnboardingWizardCompleteAuthFlow(${'\$'}wizardId: ID!, ${'\$'}stepId: ID!, ${'\$'}continuationUri: String!) { completeAuthFlowForFentaNiaOnboarding(input: { wizardId: ${'$'}wizardId stepId: ${'$'}stepId continuationUri: ${'$'}continuationUri } ) { wizard { __typename ...onboardingWizard } } }  fragment onboardingStep on FentaNiaOnboardingStepInterface { __typename id ... on SelectDeviceType { id selectedOptionId options { __typename ... on SelectDeviceTypeListItem { id } } } ... on SelectVehicleMake { id selectedOptionId options { __typename ... on SelectVehicleMakeListItem { id vehicleMake { make } } } } ... on SelectVehicleVariant { id selectedOptionId options { __typename ... on SelectVehicleVariantListItem { id vehicleVariant { models { model year } } } } } ... on SelectChargePointMake { id selectedOptionId options { __typename ... on SelectChargePointMakeListItem { id chargePointMake { make } } } } ... on SelectChargePointVariant { id selectedOptionId options { __typename ... on SelectChargePointVariantListItem { id chargePointVariant { make } } } } ... on AuthFlow { id authorizationUri redirectUri } ... on FentaNiaOnboardingDeviceRegistration { id deviceRegistered } }  fragment onboardingWizard on FentaNiaOnboardingWizard { id currentStep { __typename ...onboardingStep } completedSteps { __typename ...onboardingStep } }"
  }

  public data class Data(
    public val completeAuthFlowForFentaNiaOnboarding: CompleteAuthFlowForFentaNiaOnboarding?,
  ) : Mutation.Data

  public data class CompleteAuthFlowForFentaNiaOnboarding(
    public val wizard: Wizard?,
  )

  /**
   * __typename is requested beside the onboardingWizard fragment, and the fragment's fields are
   * held in onboardingWizard rather than flattened into this class.
   */
  public data class Wizard(
    public val __typename: String,
    public val onboardingWizard: OnboardingWizard,
  )
}
