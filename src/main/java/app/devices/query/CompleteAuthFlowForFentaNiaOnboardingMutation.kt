/*
 * Describes the selection tree for the mutation that completes the auth step of an onboarding
 * wizard. The tree is built once in the object's init block and handed out as one shared list. The
 * three private lists nest from the inside out: a type name plus a typed fragment, then the
 * nullable wizard field that wraps them, then the top-level mutation field that carries the input
 * argument.
 */
package app.devices.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.energy2.CompleteAuthFlowForFentaNiaOnboardingOperation
import app.energy2.MutationSchema
import app.energy2.FentaNiaOnboardingWizardSchema
import app.energy2.StringScalar
import app.graphql.selections.OnboardingStatusSelections

/**
 * Selections for completeAuthFlowForFentaNiaOnboarding; the result's wizard is read through
 * OnboardingStatusSelections, as in the other onboarding steps.
 */
object CompleteAuthFlowForFentaNiaOnboardingMutation {
    /**
     * Only init assigns these. Reading one before init has finished would throw for an
     * uninitialized lateinit, but the getter cannot hit that, because calling it loads the object
     * and runs init first.
     */
    private lateinit var wizardFragmentSelections: List<CompiledSelection>
    private lateinit var wizardSelections: List<CompiledSelection>
    private lateinit var completeAuthFlowSelections: List<CompiledSelection>

    init {
        // The fragment's onboarding-status fields apply only when the returned __typename is
        // FentaNiaOnboardingWizard, and __typename is requested as non-null so that check is
        // always possible.
        CompleteAuthFlowForFentaNiaOnboardingMutation.wizardFragmentSelections = listOf(CompiledField.Builder("__typename", StringScalar.type.notNull()).build(), CompiledFragment.Builder("FentaNiaOnboardingWizard", listOf("FentaNiaOnboardingWizard")).selections(OnboardingStatusSelections.selections).build())
        CompleteAuthFlowForFentaNiaOnboardingMutation.wizardSelections = listOf(CompiledField.Builder("wizard", FentaNiaOnboardingWizardSchema.type).selections(CompleteAuthFlowForFentaNiaOnboardingMutation.wizardFragmentSelections).build())
        // This must run after the two assignments above, because it embeds wizardSelections. The
        // input is a map whose three keys each bind a variable of the same name, so the operation
        // must declare wizardId, stepId and continuationUri.
        CompleteAuthFlowForFentaNiaOnboardingMutation.completeAuthFlowSelections = listOf(CompiledField.Builder("completeAuthFlowForFentaNiaOnboarding", CompleteAuthFlowForFentaNiaOnboardingOperation.operation).arguments(listOf(CompiledArgument.Builder(MutationSchema.completeAuthFlowForFentaNiaOnboardingInput).value(mapOf("wizardId" to CompiledVariable("wizardId"), "stepId" to CompiledVariable("stepId"), "continuationUri" to CompiledVariable("continuationUri"))).build())).selections(CompleteAuthFlowForFentaNiaOnboardingMutation.wizardSelections).build())
    }

    fun getCompleteAuthFlowSelections(): List<CompiledSelection> {
        return CompleteAuthFlowForFentaNiaOnboardingMutation.completeAuthFlowSelections
    }
}
