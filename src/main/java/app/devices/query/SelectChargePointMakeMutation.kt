package app.devices.query

import app.energy2.MutationSchema
import app.energy2.SelectChargePointMakeForFentaNiaOnboardingOperation
import app.energy2.FentaNiaOnboardingWizardSchema
import app.energy2.StringScalar
import app.graphql.selections.OnboardingStatusSelections

/**
 * Selections for selectChargePointMakeForFentaNiaOnboarding; returns the updated wizard with
 * __typename and onboarding status.
 */
object SelectChargePointMakeMutation {
    private val wizardFragmentSelections: List<M4.z_2>
    private val wizardSelections: List<M4.z_2>
    private val selectChargePointMakeSelections: List<M4.z_2>

    /**
     * Order matters, because each assignment reads the list assigned just before it.
     */
    init {
        SelectChargePointMakeMutation.wizardFragmentSelections = listOf(M4.t.a_2("__typename", M4.v_2.b(StringScalar.Companion.getType())).c(), M4.u_2.a_2("FentaNiaOnboardingWizard", listOf("FentaNiaOnboardingWizard")).b(OnboardingStatusSelections.selections()).a())
        SelectChargePointMakeMutation.wizardSelections = listOf(M4.t.a_2("wizard", FentaNiaOnboardingWizardSchema.Companion.getType()).e(SelectChargePointMakeMutation.wizardFragmentSelections).c())
        // The input object has exactly three keys: wizardId, stepId and selectedOption.
        SelectChargePointMakeMutation.selectChargePointMakeSelections = listOf(M4.t.a_2("selectChargePointMakeForFentaNiaOnboarding", SelectChargePointMakeForFentaNiaOnboardingOperation.Companion.getOperation()).b(listOf(M4.p_2.a_2(MutationSchema.Companion.getSelectChargePointMakeForFentaNiaOnboardingInput()).b(mapOf("wizardId" to M4.B_2("wizardId"), "stepId" to M4.B_2("stepId"), "selectedOption" to M4.B_2("selectedOption"))).a())).e(SelectChargePointMakeMutation.wizardSelections).c())
    }

    fun getSelectChargePointMakeSelections(): List<M4.z_2> {
        return SelectChargePointMakeMutation.selectChargePointMakeSelections
    }
}
