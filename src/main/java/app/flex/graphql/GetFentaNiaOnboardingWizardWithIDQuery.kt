/*
 * Defines an Apollo GraphQL query that fetches onboarding wizards for an account, narrowed to one
 * wizard id, with includeCompleted fixed to true and includeCancelled fixed to false in the
 * document. The wizard fields come from the onboardingWizard fragment. Its currentStep and
 * completedSteps both spread onboardingStep, which selects per-type fields for each concrete step
 * kind. WizardVariablesAdapter writes the two variables, OnboardingWizardsAdapter decodes the
 * response into Data, and rootField() repeats the selections in compiled form, so all three must
 * agree with the document text.
 */
package app.flex.graphql

import app.charging.OnboardingWizard
import app.devices.query.FentaNiaOnboardingWizardsQuery
import app.energy2.AccountFieldDefinitions
import app.graphql.adapter5.OnboardingWizardsAdapter
import app.graphql.adapter5.WizardVariablesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * GetFentaNiaOnboardingWizardWithID
 */
data class GetFentaNiaOnboardingWizardWithIDQuery(
    val accountNumber: String,
    val wizardId: String,
) : Query<GetFentaNiaOnboardingWizardWithIDQuery.Data> {
    /**
     * obj() wraps OnboardingWizardsAdapter so that it reads the response's data object into Data.
     */
    override fun adapter(): Adapter<GetFentaNiaOnboardingWizardWithIDQuery.Data> =
        OnboardingWizardsAdapter.obj()

    /**
     * Fixed operation identifier reported alongside the document; it is a constant, so editing the
     * document text does not change it.
     */
    override fun id(): String =
        "3482c52303650c9b9cb3b069771f1515970571abb75674e09f35bfb52c2e94b2"

    override fun document(): String = GetFentaNiaOnboardingWizardWithIDQuery.document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Writes accountNumber and wizardId; both are non-null here, matching String! and ID! in
        // the document.
        WizardVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * These selections must match the fentaNiaOnboardingWizards selection and its fragments in
     * the document.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", AccountFieldDefinitions.queryOperation)
            .selections(FentaNiaOnboardingWizardsQuery.getWizardQuerySelections())
            .build()

    /**
     * Must equal the operation name in the document.
     */
    override fun name(): String = "GetFentaNiaOnboardingWizardWithID"

    companion object {
        /**
         * Built by concatenation on each access: the operation comes first, then the
         * onboardingStep and onboardingWizard fragment definitions, joined by single spaces.
         * ${'$'} yields a literal dollar sign, so the text reads $accountNumber and $wizardId.
         * Each options list selects __typename before its inline fragment so that the parser can
         * tell which list item type it holds, and every step branch repeats id. A step type added
         * to onboardingStep appears under both currentStep and completedSteps, because both spread
         * the same fragment.
         */
        val document: String
            get() =
                "" +
                    "query GetFentaNiaOnboardingWizardWithID(${'$'}accountNumber: String!, ${'$'}wizardId: ID!) {" +
                    " fentaNiaOnboardingWizards(" +
                    "accountNumber: ${'$'}accountNumber," +
                    " wizardId: ${'$'}wizardId," +
                    " includeCompleted: true," +
                    " includeCancelled: false" +
                    ") {" +
                    " __typename" +
                    " ...onboardingWizard" +
                    " }" +
                    " }" +
                    " " +
                    " fragment onboardingStep on FentaNiaOnboardingStepInterface {" +
                    " __typename" +
                    " id" +
                    " ... on SelectDeviceType {" +
                    " id" +
                    " selectedOptionId" +
                    " options {" +
                    " __typename" +
                    " ... on SelectDeviceTypeListItem {" +
                    " id" +
                    " }" +
                    " }" +
                    " }" +
                    " ... on SelectVehicleMake {" +
                    " id" +
                    " selectedOptionId" +
                    " options {" +
                    " __typename" +
                    " ... on SelectVehicleMakeListItem {" +
                    " id" +
                    " vehicleMake {" +
                    " make" +
                    " }" +
                    " }" +
                    " }" +
                    " }" +
                    " ... on SelectVehicleVariant {" +
                    " id" +
                    " selectedOptionId" +
                    " options {" +
                    " __typename" +
                    " ... on SelectVehicleVariantListItem {" +
                    " id" +
                    " vehicleVariant {" +
                    " models {" +
                    " model" +
                    " year" +
                    " }" +
                    " }" +
                    " }" +
                    " }" +
                    " }" +
                    " ... on SelectChargePointMake {" +
                    " id" +
                    " selectedOptionId" +
                    " options {" +
                    " __typename" +
                    " ... on SelectChargePointMakeListItem {" +
                    " id" +
                    " chargePointMake {" +
                    " make" +
                    " }" +
                    " }" +
                    " }" +
                    " }" +
                    " ... on SelectChargePointVariant {" +
                    " id" +
                    " selectedOptionId" +
                    " options {" +
                    " __typename" +
                    " ... on SelectChargePointVariantListItem {" +
                    " id" +
                    " chargePointVariant {" +
                    " make" +
                    " }" +
                    " }" +
                    " }" +
                    " }" +
                    " ... on AuthFlow {" +
                    " id" +
                    " authorizationUri" +
                    " redirectUri" +
                    " }" +
                    " ... on FentaNiaOnboardingDeviceRegistration {" +
                    " id" +
                    " deviceRegistered" +
                    " }" +
                    " }" +
                    " " +
                    " fragment onboardingWizard on FentaNiaOnboardingWizard {" +
                    " id" +
                    " currentStep {" +
                    " __typename" +
                    " ...onboardingStep" +
                    " }" +
                    " completedSteps {" +
                    " __typename" +
                    " ...onboardingStep" +
                    " }" +
                    " }"
    }

    /**
     * The field is a list even though a single wizardId is passed, so callers must handle null, an
     * empty list or more than one entry.
     */
    data class Data(
        val fentaNiaOnboardingWizards: List<FentaNiaOnboardingWizard>?,
    ) : Query.Data

    /**
     * onboardingWizard holds the fields of the onboardingWizard fragment, while __typename is kept
     * beside it as a separate value.
     */
    data class FentaNiaOnboardingWizard(
        val __typename: String,
        val onboardingWizard: OnboardingWizard,
    )
}
