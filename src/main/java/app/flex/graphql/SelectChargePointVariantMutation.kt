/*
 * Sends one GraphQL mutation that submits the option picked on a wizard step, given by three
 * string IDs, and receives the updated wizard. The request is built from serializeVariables,
 * name() and the document text or id(). Apollo then decodes the reply with adapter() into Data,
 * then SelectChargePointVariant, then Wizard, following the selections from rootField(). The
 * response request, this shape, and value-based equals and hashCode on every class match the
 * sibling mutation; only the field, adapter and writer differ.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy2.MutationSchema
import app.graphql.adapter5.FentaNiaOnboardingAdapter
import app.graphql.adapter5.WizardStepInputWriter
import app.devices.query.SelectChargePointVariantMutation as SelectChargePointVariantMutationSelections

class SelectChargePointVariantMutation(
    val wizardId: String,
    val stepId: String,
    val selectedOption: String,
) : Mutation<SelectChargePointVariantMutation.Data> {

    /**
     * Exposes the document text statically; the overriding document() below returns this same
     * value, so the two can never differ.
     */
    companion object {
        fun document(): String = OPERATION_DOCUMENT
    }

    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> = FentaNiaOnboardingAdapter.obj()

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Hands the whole instance to a shared writer, which has to output the three fields under
        // the document's variable names. Each is declared ID!, so every one must be present in the
        // request.
        WizardStepInputWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Operation id
    override fun id() =
        "6baee20021ac1fba6d728e24230b1fca1c27e9b00376b5382cae4b7b13fdd810"

    // Operation document
    override fun document() = Companion.document()

    // Operation name
    override fun name() =
        "FentaNiaOnboardingWizardSelectChargePointVariant"

    // Root field with its selections
    override fun rootField() = CompiledField.Builder("data", MutationSchema.mutationType)
        .selections(SelectChargePointVariantMutationSelections.getSelectChargePointVariantSelections())
        .build()

    /**
     * Equal only when wizardId, stepId and selectedOption all match; the early checks cover the
     * same instance, null and foreign types.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectChargePointVariantMutation) return false

        val that = other as SelectChargePointVariantMutation
        if (wizardId != that.wizardId) return false
        if (stepId != that.stepId) return false
        if (selectedOption != that.selectedOption) return false
        return true
    }

    /**
     * Combines the hashes in equals' field order; for string hashes a, b and c the value is
     * 31*(31*a + b) + c, with Int overflow wrapping around.
     */
    override fun hashCode(): Int {
        var __result = wizardId.hashCode()
        __result = 31 * __result + stepId.hashCode()
        __result = 31 * __result + selectedOption.hashCode()
        return __result
    }

    /**
     * The printed form contains every ID verbatim, so avoid logging it where those values must
     * stay out of logs.
     */
    override fun toString() = "FentaNiaOnboardingWizardSelectChargePointVariantMutation(wizardId=$wizardId, stepId=$stepId, selectedOption=$selectedOption)"

    /**
     * Holds the top-level result of the mutation. Its only field is nullable, so code reading the
     * wizard has to check it first.
     */
    class Data(
        val selectChargePointVariantForFentaNiaOnboarding: SelectChargePointVariant?,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectChargePointVariantMutation.Data) return false

            val that = other as SelectChargePointVariantMutation.Data
            if (selectChargePointVariantForFentaNiaOnboarding != that.selectChargePointVariantForFentaNiaOnboarding)
                return false
            return true
        }

        /**
         * On a null field the nullable hashCode extension returns 0 instead of throwing, which
         * keeps it aligned with equals for two null results.
         */
        override fun hashCode(): Int = selectChargePointVariantForFentaNiaOnboarding.hashCode()

        override fun toString() =
            "Data(selectChargePointVariantForFentaNiaOnboarding=$selectChargePointVariantForFentaNiaOnboarding)"
    }

    /**
     * Carries the server's __typename together with the parsed onboardingWizard fragment; equality
     * needs both to match.
     */
    class Wizard(
        val __typename: String,
        val onboardingWizard: app.charging.OnboardingWizard,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectChargePointVariantMutation.Wizard) return false

            val that = other as SelectChargePointVariantMutation.Wizard
            if (__typename != that.__typename) return false
            if (onboardingWizard != that.onboardingWizard) return false
            return true
        }

        /**
         * Folds __typename and then onboardingWizard with the factor 31, the same way the other
         * classes in this file do.
         */
        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + onboardingWizard.hashCode()
            return __result
        }

        override fun toString() = "Wizard(__typename=${__typename}, onboardingWizard=$onboardingWizard)"
    }

    /**
     * Holds the possibly missing wizard from the mutation field. A null here means the server sent
     * no wizard object.
     */
    class SelectChargePointVariant(
        val wizard: SelectChargePointVariantMutation.Wizard?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectChargePointVariantMutation.SelectChargePointVariant) return false

            val that = other as SelectChargePointVariantMutation.SelectChargePointVariant
            if (wizard != that.wizard) return false
            return true
        }

        /**
         * Hashes a missing wizard to 0, consistent with equals treating two absent wizards as the
         * same.
         */
        override fun hashCode(): Int = wizard.hashCode()

        override fun toString() = "SelectChargePointVariantForFentaNiaOnboarding(wizard=$wizard)"
    }
}

/**
 * Contains the mutation text with its three ID! variables grouped into one input argument, plus
 * the two fragments it depends on. Keeping the fragments in the same string is required, because
 * GraphQL resolves the onboardingWizard spread only against fragments sent with the operation. The
 * ${'$'} pieces produce literal dollar signs without opening a Kotlin template.
 */
private const val OPERATION_DOCUMENT: String = "mutation FentaNiaOnboardingWizardSelectChargePointVariant(${'$'}wizardId: ID!, ${'$'}stepId: ID!, ${'$'}selectedOption: ID!) { selectChargePointVariantForFentaNiaOnboarding(input: { wizardId: ${'$'}wizardId stepId: ${'$'}stepId selectedOption: ${'$'}selectedOption } ) { wizard { __typename ...onboardingWizard } } }  fragment onboardingStep on FentaNiaOnboardingStepInterface { __typename id ... on SelectDeviceType { id selectedOptionId options { __typename ... on SelectDeviceTypeListItem { id } } } ... on SelectVehicleMake { id selectedOptionId options { __typename ... on SelectVehicleMakeListItem { id vehicleMake { make } } } } ... on SelectVehicleVariant { id selectedOptionId options { __typename ... on SelectVehicleVariantListItem { id vehicleVariant { models { model year } } } } } ... on SelectChargePointMake { id selectedOptionId options { __typename ... on SelectChargePointMakeListItem { id chargePointMake { make } } } } ... on SelectChargePointVariant { id selectedOptionId options { __typename ... on SelectChargePointVariantListItem { id chargePointVariant { make } } } } ... on AuthFlow { id authorizationUri redirectUri } ... on FentaNiaOnboardingDeviceRegistration { id deviceRegistered } }  fragment onboardingWizard on FentaNiaOnboardingWizard { id currentStep { __typename ...onboardingStep } completedSteps { __typename ...onboardingStep } }"
