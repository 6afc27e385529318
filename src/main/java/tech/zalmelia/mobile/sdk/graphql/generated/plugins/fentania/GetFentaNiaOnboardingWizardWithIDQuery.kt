/*
 * Describes a GraphQL query that fetches one onboarding wizard for an account by its ID. The
 * document sends includeCompleted true and includeCancelled false as literals, while accountNumber
 * and wizardId travel as variables written by serializeVariables. Each returned list entry wraps
 * the OnboardingWizard fragment model parsed by the shared ADAPTER. The request flow matches the
 * other query classes: the runtime reads name(), document() and id(), then parses through
 * adapter().
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.OnboardingWizard
import unnamed.OnboardingWizardDataAdapter
import unnamed.OnboardingWizardVariablesAdapter
import unnamed.SmartFlexOnboardingWizardListType

/**
 * Both properties are non-null, matching the String! and ID! variable types in the document.
 */
data class GetFentaNiaOnboardingWizardWithIDQuery(
    val accountNumber: String,
    val wizardId: String
) : Query<GetFentaNiaOnboardingWizardWithIDQuery.Data> {
    companion object {
        /**
         * Built once in the companion and shared by all instances.
         */
        val ROOT_FIELD = CompiledField.Builder("data", CompiledTypes.type()).selections(
			SmartFlexOnboardingWizardListType.root()).build()
        val ADAPTER: Adapter<Data> = OnboardingWizardDataAdapter.obj()

        /**
         * The operation is followed by two fragment definitions; OnboardingStep is spread into
         * both currentStep and completedSteps, so a field added there shows up in both. The
         * include flags are fixed in this text, so callers cannot change them through the
         * constructor.
         */
        fun queryDocument(): String = "query GetFentaNiaOnboardingWizardWithID(${'$'}accountNumber: String!, ${'$'}wizardId: ID!) { fentaNiaOnboardingWizards(accountNumber: ${'$'}accountNumber, wizardId: ${'$'}wizardId, includeCompleted: true, includeCancelled: false) { __typename ...OnboardingWizard } }  fragment OnboardingStep on FentaNiaOnboardingStepInterface { __typename id ... on SelectDeviceType { id selectedOptionId options { __typename ... on SelectDeviceTypeListItem { id } } } ... on SelectVehicleMake { id selectedOptionId options { __typename ... on SelectVehicleMakeListItem { id vehicleMake { __typename make } } } } ... on SelectVehicleVariant { id selectedOptionId options { __typename ... on SelectVehicleVariantListItem { id vehicleVariant { __typename models { __typename model year } } } } } ... on AuthFlow { id authorizationUri redirectUri } ... on FentaNiaOnboardingDeviceRegistration { id deviceRegistered } }  fragment OnboardingWizard on FentaNiaOnboardingWizard { __typename id currentStep { __typename ...OnboardingStep } completedSteps { __typename ...OnboardingStep } }"
    }

    override fun name(): String = "GetFentaNiaOnboardingWizardWithID"

    override fun document(): String = queryDocument()

    /**
     * The same constant for every instance, whatever wizardId or accountNumber hold.
     */
    override fun id(): String = "54af7fe5c73dfa0c089e6817228d9801250ed64e7c65d54b6295e33fd565d7ff"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Delegates all variable writing, including default-value handling, to the variables
        // adapter.
        OnboardingWizardVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * The list is nullable, but its entries are not.
     */
    data class Data(
        val fentaNiaOnboardingWizards: List<FentaNiaOnboardingWizard>?
    ) : Query.Data

    /**
     * onboardingWizard is non-null because the named fragment is spread without a type condition
     * on the wizard itself.
     */
    data class FentaNiaOnboardingWizard(
        val __typename: String,
        val onboardingWizard: OnboardingWizard
    )
}
