/*
 * Runs a GraphQL mutation that submits the option chosen on one list step of a wizard and returns
 * the updated onboarding wizard. wizardId, stepId and selectedOption become the operation's
 * variables. serializeVariables delegates their writing to a variables adapter, which is given
 * this instance. The companion creates the response adapter, root field and document text a single
 * time, and the overrides return those shared values. Parsed results land in Data, nesting a
 * nullable payload, a nullable wizard and the wizard's fragment data.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationType
import unnamed.OnboardingWizard
import unnamed.SelectFromListMutationDataAdapter
import unnamed.SelectFromListMutationSelections
import unnamed.SelectFromListMutationVariablesAdapter
import unnamed.ti
import unnamed.ueg
import unnamed.xi

data class FentaNiaOnboardingWizardSelectFromListMutation(
    val wizardId: String,
    val stepId: String,
    val selectedOption: String,
) : Mutation<FentaNiaOnboardingWizardSelectFromListMutation.Data> {
    companion object DocumentHolder {
        /**
         * Initialised once with the companion and returned by adapter() for every instance.
         */
        private val ADAPTER: ti<Data> = xi.d(SelectFromListMutationDataAdapter)

        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", MutationType.getType())
                .selections(SelectFromListMutationSelections.rootSelections())
                .build()

        fun getDocument(): String {
            // selectedOption is declared ID! here, although the Kotlin property holding it is a
            // plain String. Both fragments are repeated in full after the operation, with step
            // fields selected through OnboardingStep.
            return "mutation FentaNiaOnboardingWizardSelectFromList(\$wizardId: ID!, \$stepId: ID!, \$selectedOption: ID!) { selectFromListForFentaNiaOnboarding(input: { wizardId: \$wizardId stepId: \$stepId selectedOption: \$selectedOption } ) { __typename wizard { __typename ...OnboardingWizard } } }  fragment OnboardingStep on FentaNiaOnboardingStepInterface { __typename id ... on SelectDeviceType { id selectedOptionId options { __typename ... on SelectDeviceTypeListItem { id } } } ... on SelectVehicleMake { id selectedOptionId options { __typename ... on SelectVehicleMakeListItem { id vehicleMake { __typename make } } } } ... on SelectVehicleVariant { id selectedOptionId options { __typename ... on SelectVehicleVariantListItem { id vehicleVariant { __typename models { __typename model year } } } } } ... on AuthFlow { id authorizationUri redirectUri } ... on FentaNiaOnboardingDeviceRegistration { id deviceRegistered } }  fragment OnboardingWizard on FentaNiaOnboardingWizard { __typename id currentStep { __typename ...OnboardingStep } completedSteps { __typename ...OnboardingStep } }"
        }
    }

    override fun adapter(): ti<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun id(): String = "a68865056d8a65439c0c0b46f9515baa87cb20622b87c6d9906b0c776eac574b"

    override fun document(): String = DocumentHolder.getDocument()

    override fun name(): String = "FentaNiaOnboardingWizardSelectFromList"

    override fun serializeVariables(
        writer: ueg,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The adapter takes the whole mutation object and reads the three variables from it. The
        // customScalarAdapters and withDefaultValues arguments pass through untouched.
        SelectFromListMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val selectFromListForFentaNiaOnboarding: SelectFromListForFentaNiaOnboarding?,
    ) : Mutation.Data

    data class SelectFromListForFentaNiaOnboarding(
        val __typename: String,
        val wizard: Wizard?,
    )

    /**
     * __typename sits beside onboardingWizard because the document selects it on wizard and again
     * inside the fragment.
     */
    data class Wizard(
        val __typename: String,
        val onboardingWizard: OnboardingWizard,
    )
}
