package app.devices.query

import app.energy2.AccountFieldDefinitions
import app.energy2.FentaNiaOnboardingWizardSchema
import app.energy2.StringScalar
import app.graphql.selections.OnboardingStatusSelections

/**
 * Selections for fentaNiaOnboardingWizards, built once on first access and then returned shared
 * to every caller.
 */
object FentaNiaOnboardingWizardsQuery {
    /**
     * Declared above wizardQuerySelections because that initialiser reads it.
     */
    private val wizardFragmentSelections: List<M4.z_2> = listOf(
        M4.t.a_2("__typename", M4.v_2.b(StringScalar.Companion.getType())).c(), M4.u_2.a_2("FentaNiaOnboardingWizard", listOf("FentaNiaOnboardingWizard")).b(OnboardingStatusSelections.selections()).a(),
    )
    /**
     * includeCancelled is pinned to false and includeCompleted to true.
     */
    private val wizardQuerySelections: List<M4.z_2> = listOf(M4.t.a_2("fentaNiaOnboardingWizards", M4.v_2.a(M4.v_2.b(FentaNiaOnboardingWizardSchema.Companion.getType()))).b(listOf(M4.p_2.a_2(AccountFieldDefinitions.Companion.getAccountNumber()).b(M4.B_2("accountNumber")).a(), M4.p_2.a_2(AccountFieldDefinitions.Companion.getIncludeCancelled()).b(false).a(), M4.p_2.a_2(AccountFieldDefinitions.Companion.getIncludeCompleted()).b(true).a(), M4.p_2.a_2(AccountFieldDefinitions.Companion.getWizardId()).b(M4.B_2("wizardId")).a())).e(FentaNiaOnboardingWizardsQuery.wizardFragmentSelections).c())

    fun getWizardQuerySelections(): List<M4.z_2> {
        return FentaNiaOnboardingWizardsQuery.wizardQuerySelections
    }
}
