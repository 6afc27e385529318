package app.devices.query

import app.energy2.MutationSchema
import app.energy2.SelectChargePointVariantForFentaNiaOnboardingOperation
import app.energy2.FentaNiaOnboardingWizardSchema
import app.energy2.StringScalar
import app.graphql.selections.OnboardingStatusSelections

/**
 * Selections for selectChargePointVariantForFentaNiaOnboarding; it has the same input keys and
 * wizard result shape as the make step, and differs only in field and operation.
 */
object SelectChargePointVariantMutation {
    private val wizardFragmentSelections: List<M4.z_2>
    private val wizardSelections: List<M4.z_2>
    private val selectChargePointVariantSelections: List<M4.z_2>

    /**
     * Keep this order, since wizardSelections and the mutation field each read the list assigned
     * above them.
     */
    init {
        SelectChargePointVariantMutation.wizardFragmentSelections = listOf(M4.t.a_2("__typename", M4.v_2.b(StringScalar.Companion.getType())).c(), M4.u_2.a_2("FentaNiaOnboardingWizard", listOf("FentaNiaOnboardingWizard")).b(OnboardingStatusSelections.selections()).a())
        SelectChargePointVariantMutation.wizardSelections = listOf(M4.t.a_2("wizard", FentaNiaOnboardingWizardSchema.Companion.getType()).e(SelectChargePointVariantMutation.wizardFragmentSelections).c())
        // Input keys are wizardId, stepId and selectedOption.
        SelectChargePointVariantMutation.selectChargePointVariantSelections = listOf(M4.t.a_2("selectChargePointVariantForFentaNiaOnboarding", SelectChargePointVariantForFentaNiaOnboardingOperation.Companion.getOperation()).b(listOf(M4.p_2.a_2(MutationSchema.Companion.getSelectChargePointVariantForFentaNiaOnboardingInput()).b(mapOf("wizardId" to M4.B_2("wizardId"), "stepId" to M4.B_2("stepId"), "selectedOption" to M4.B_2("selectedOption"))).a())).e(SelectChargePointVariantMutation.wizardSelections).c())
    }

    fun getSelectChargePointVariantSelections(): List<M4.z_2> {
        return SelectChargePointVariantMutation.selectChargePointVariantSelections
    }
}
