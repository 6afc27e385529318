/*
 * Sends one GraphQL mutation that records the option chosen on a wizard step, identified by three
 * string IDs, and reads back the updated wizard. Apollo calls serializeVariables to put the three
 * constructor values into the request and sends them with name() and the document text or id(). It
 * parses the response through adapter() into a nested chain of Data, then SelectChargePointMake,
 * then Wizard, guided by the selection set from rootField(). Every class compares and hashes by
 * field values, so instances holding the same values can be used interchangeably as map or set
 * keys.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy2.MutationSchema
import app.graphql.adapter5.SelectChargePointMakeDataAdapter
import app.graphql.adapter5.WizardInputVariablesWriter
import app.devices.query.SelectChargePointMakeMutation as SelectChargePointMakeMutationSelections

class SelectChargePointMakeMutation(
    val wizardId: String,
    val stepId: String,
    val selectedOption: String,
) : Mutation<SelectChargePointMakeMutation.Data> {

    /**
     * Lets callers read the document text without building an instance; the instance document()
     * forwards here, so both always return the same string.
     */
    companion object {
        fun document(): String = OPERATION_DOCUMENT
    }

    // Adapter that reads the response data
    override fun adapter(): Adapter<Data> = SelectChargePointMakeDataAdapter.obj()

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Delegates to a shared writer that gets this whole instance. It must emit wizardId,
        // stepId and selectedOption under the variable names the document declares, and all three
        // are non-null ID! in GraphQL, so none may be left out.
        WizardInputVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Operation id
    override fun id() =
        "c7d4ea9386438d15199a1e609195eb04c8d86e4d3f553cd9e0485caaa95a2cf4"

    // Operation document
    override fun document() = Companion.document()

    // Operation name
    override fun name() =
        "FentaNiaOnboardingWizardSelectChargePointMake"

    // Root field with its selections
    override fun rootField() = CompiledField.Builder("data", MutationSchema.mutationType)
        .selections(SelectChargePointMakeMutationSelections.getSelectChargePointMakeSelections())
        .build()

    /**
     * Two mutations are equal only when all three IDs match. The identity check returns early for
     * the same instance, and the type check rejects null and other classes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectChargePointMakeMutation) return false

        val that = other as SelectChargePointMakeMutation
        if (wizardId != that.wizardId) return false
        if (stepId != that.stepId) return false
        if (selectedOption != that.selectedOption) return false
        return true
    }

    /**
     * Folds the three string hashes in the same order equals compares them, so equal mutations
     * hash alike. With hashes a, b and c the result is 31*(31*a + b) + c, and it wraps silently on
     * Int overflow.
     */
    override fun hashCode(): Int {
        var __result = wizardId.hashCode()
        __result = 31 * __result + stepId.hashCode()
        __result = 31 * __result + selectedOption.hashCode()
        return __result
    }

    /**
     * Prints all three IDs in full, so anything that logs the mutation logs these values too.
     */
    override fun toString() = "FentaNiaOnboardingWizardSelectChargePointMakeMutation(wizardId=$wizardId, stepId=$stepId, selectedOption=$selectedOption)"

    /**
     * Holds the single root field of the response. It is nullable, so callers must handle an
     * absent result before reaching the wizard.
     */
    class Data(
        val selectChargePointMakeForFentaNiaOnboarding: SelectChargePointMake?,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectChargePointMakeMutation.Data) return false

            val that = other as SelectChargePointMakeMutation.Data
            if (selectChargePointMakeForFentaNiaOnboarding != that.selectChargePointMakeForFentaNiaOnboarding)
                return false
            return true
        }

        /**
         * Kotlin's hashCode on a nullable reference gives 0 for null, so an absent result hashes
         * without throwing and stays consistent with equals, where two nulls are equal.
         */
        override fun hashCode(): Int = selectChargePointMakeForFentaNiaOnboarding.hashCode()

        override fun toString() =
            "Data(selectChargePointMakeForFentaNiaOnboarding=$selectChargePointMakeForFentaNiaOnboarding)"
    }

    /**
     * Pairs the GraphQL __typename returned by the server with the data parsed from the
     * onboardingWizard fragment; both fields take part in equality.
     */
    class Wizard(
        val __typename: String,
        val onboardingWizard: app.charging.OnboardingWizard,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectChargePointMakeMutation.Wizard) return false

            val that = other as SelectChargePointMakeMutation.Wizard
            if (__typename != that.__typename) return false
            if (onboardingWizard != that.onboardingWizard) return false
            return true
        }

        /**
         * Uses the same 31-based folding as the outer class, over __typename first and then
         * onboardingWizard.
         */
        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + onboardingWizard.hashCode()
            return __result
        }

        override fun toString() = "Wizard(__typename=${__typename}, onboardingWizard=$onboardingWizard)"
    }

    /**
     * Wraps the wizard returned by the mutation field; wizard is null when the response has no
     * wizard object.
     */
    class SelectChargePointMake(
        val wizard: SelectChargePointMakeMutation.Wizard?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectChargePointMakeMutation.SelectChargePointMake) return false

            val that = other as SelectChargePointMakeMutation.SelectChargePointMake
            if (wizard != that.wizard) return false
            return true
        }

        /**
         * A null wizard hashes to 0, which matches equals treating two null wizards as equal.
         */
        override fun hashCode(): Int = wizard.hashCode()

        override fun toString() = "SelectChargePointMakeForFentaNiaOnboarding(wizard=$wizard)"
    }
}

/**
 * Holds the complete operation text: the mutation with three ID! variables packed into one input
 * object, followed by the onboardingStep and onboardingWizard fragments it spreads. The fragments
 * must stay in this string, because a GraphQL spread resolves only against fragments sent in the
 * same document. Each ${'$'} inserts a literal dollar sign, since a bare $ would start a Kotlin
 * string template.
 */
private const val OPERATION_DOCUMENT: String = "mutation FentaNiaOnboardingWizardSelectChargePointMake(${'$'}wizardId: ID!, ${'$'}stepId: ID!, ${'$'}selectedOption: ID!) { selectChargePointMakeForFentaNiaOnboarding(input: { wizardId: ${'$'}wizardId stepId: ${'$'}stepId selectedOption: ${'$'}selectedOption } ) { wizard { __typename ...onboardingWizard } } }  fragment onboardingStep on FentaNiaOnboardingStepInterface { __typename id ... on SelectDeviceType { id selectedOptionId options { __typename ... on SelectDeviceTypeListItem { id } } } ... on SelectVehicleMake { id selectedOptionId options { __typename ... on SelectVehicleMakeListItem { id vehicleMake { make } } } } ... on SelectVehicleVariant { id selectedOptionId options { __typename ... on SelectVehicleVariantListItem { id vehicleVariant { models { model year } } } } } ... on SelectChargePointMake { id selectedOptionId options { __typename ... on SelectChargePointMakeListItem { id chargePointMake { make } } } } ... on SelectChargePointVariant { id selectedOptionId options { __typename ... on SelectChargePointVariantListItem { id chargePointVariant { make } } } } ... on AuthFlow { id authorizationUri redirectUri } ... on FentaNiaOnboardingDeviceRegistration { id deviceRegistered } }  fragment onboardingWizard on FentaNiaOnboardingWizard { id currentStep { __typename ...onboardingStep } completedSteps { __typename ...onboardingStep } }"
