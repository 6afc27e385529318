/*
 * Runs a GraphQL mutation that records a completed auth flow for one wizard step and reads back
 * the updated onboarding wizard. The three constructor properties are the operation's variables.
 * serializeVariables hands this instance to a separate variables adapter, which writes them. The
 * companion builds the response adapter, root field and document once, and every instance returns
 * those same objects. Responses parse into Data, whose nested classes follow the selection from
 * payload to wizard to its fragment fields.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.CompleteAuthFlowMutationDataAdapter
import unnamed.CompleteAuthFlowMutationSelections
import unnamed.CompleteAuthFlowMutationVariablesAdapter
import unnamed.MutationType
import unnamed.OnboardingWizard
import unnamed.ti
import unnamed.ueg
import unnamed.xi

data class FentaNiaOnboardingWizardCompleteAuthFlowMutation(
    val wizardId: String,
    val stepId: String,
    val continuationUri: String,
) : Mutation<FentaNiaOnboardingWizardCompleteAuthFlowMutation.Data> {
    companion object DocumentHolder {
        /**
         * Built once when the companion initialises, so every instance and request shares this one
         * adapter.
         */
        private val ADAPTER: ti<Data> = xi.d(CompleteAuthFlowMutationDataAdapter)

        /**
         * The selections here follow the same shape as the text in getDocument, and Data below
         * mirrors that shape.
         */
        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", MutationType.getType())
                .selections(CompleteAuthFlowMutationSelections.rootSelections())
                .build()

        fun getDocument(): String {
            // The operation's three variables are all non-null, like the Kotlin properties.
            // OnboardingWizard spreads OnboardingStep into both currentStep and completedSteps, so
            // any listed step type can appear in either.
            return "mutation FentaNiaOnboardingWizardCompleteAuthFlow(\$wizardId: ID!, \$stepId: ID!, \$continuationUri: String!) { completeAuthFlowForFentaNiaOnboarding(input: { wizardId: \$wizardId stepId: \$stepId continuationUri: \$continuationUri } ) { __typename wizard { __typename ...OnboardingWizard } } }  fragment OnboardingStep on FentaNiaOnboardingStepInterface { __typename id ... on SelectDeviceType { id selectedOptionId options { __typename ... on SelectDeviceTypeListItem { id } } } ... on SelectVehicleMake { id selectedOptionId options { __typename ... on SelectVehicleMakeListItem { id vehicleMake { __typename make } } } } ... on SelectVehicleVariant { id selectedOptionId options { __typename ... on SelectVehicleVariantListItem { id vehicleVariant { __typename models { __typename model year } } } } } ... on AuthFlow { id authorizationUri redirectUri } ... on FentaNiaOnboardingDeviceRegistration { id deviceRegistered } }  fragment OnboardingWizard on FentaNiaOnboardingWizard { __typename id currentStep { __typename ...OnboardingStep } completedSteps { __typename ...OnboardingStep } }"
        }
    }

    override fun adapter(): ti<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun id(): String = "a8950bb2d57ab643fdbd8915912af6a634eb49c6771030de7d7b2ed4bfb45dbc"

    override fun document(): String = DocumentHolder.getDocument()

    override fun name(): String = "FentaNiaOnboardingWizardCompleteAuthFlow"

    override fun serializeVariables(
        writer: ueg,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes this instance so the adapter reads wizardId, stepId and continuationUri from it.
        // withDefaultValues is forwarded unchanged.
        CompleteAuthFlowMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Both the payload and its wizard are nullable, so reaching onboardingWizard takes two null
     * checks.
     */
    data class Data(
        val completeAuthFlowForFentaNiaOnboarding: CompleteAuthFlowForFentaNiaOnboarding?,
    ) : Mutation.Data

    data class CompleteAuthFlowForFentaNiaOnboarding(
        val __typename: String,
        val wizard: Wizard?,
    )

    data class Wizard(
        val __typename: String,
        val onboardingWizard: OnboardingWizard,
    )
}
