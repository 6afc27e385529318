package app.devices.query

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
    private val wizardFragmentSelections: List<M4.z_2>
    private val wizardSelections: List<M4.z_2>
    private val completeAuthFlowSelections: List<M4.z_2>

    /**
     * Assigned innermost first: the fragment, then wizard, then the mutation field that nests
     * them.
     */
    init {
        CompleteAuthFlowForFentaNiaOnboardingMutation.wizardFragmentSelections = listOf(M4.t.a_2("__typename", M4.v_2.b(StringScalar.Companion.getType())).c(), M4.u_2.a_2("FentaNiaOnboardingWizard", listOf("FentaNiaOnboardingWizard")).b(OnboardingStatusSelections.selections()).a())
        CompleteAuthFlowForFentaNiaOnboardingMutation.wizardSelections = listOf(M4.t.a_2("wizard", FentaNiaOnboardingWizardSchema.Companion.getType()).e(CompleteAuthFlowForFentaNiaOnboardingMutation.wizardFragmentSelections).c())
        // The input object has exactly three keys: wizardId, stepId and continuationUri.
        CompleteAuthFlowForFentaNiaOnboardingMutation.completeAuthFlowSelections = listOf(M4.t.a_2("completeAuthFlowForFentaNiaOnboarding", CompleteAuthFlowForFentaNiaOnboardingOperation.Companion.getOperation()).b(listOf(M4.p_2.a_2(MutationSchema.Companion.getCompleteAuthFlowForFentaNiaOnboardingInput()).b(mapOf("wizardId" to M4.B_2("wizardId"), "stepId" to M4.B_2("stepId"), "continuationUri" to M4.B_2("continuationUri"))).a())).e(CompleteAuthFlowForFentaNiaOnboardingMutation.wizardSelections).c())
    }

    fun getCompleteAuthFlowSelections(): List<M4.z_2> {
        return CompleteAuthFlowForFentaNiaOnboardingMutation.completeAuthFlowSelections
    }
}
