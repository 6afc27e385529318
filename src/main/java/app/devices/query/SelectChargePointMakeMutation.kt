/*
 * Describes the wizard step that records the chosen charge point make, built in init and returned
 * as one shared list. The assignment order in init is fixed, because each list embeds the one
 * assigned before it: fragment selections, then the nullable wizard field, then the mutation
 * field.
 */
package app.devices.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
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
    /**
     * Only init sets these lateinit fields. The getter always reads them after init has run,
     * because calling it first loads the object.
     */
    private lateinit var wizardFragmentSelections: List<CompiledSelection>
    private lateinit var wizardSelections: List<CompiledSelection>
    private lateinit var selectChargePointMakeSelections: List<CompiledSelection>

    init {
        // Fragment fields are read only when the response's non-null __typename is
        // FentaNiaOnboardingWizard.
        SelectChargePointMakeMutation.wizardFragmentSelections = listOf(CompiledField.Builder("__typename", StringScalar.type.notNull()).build(), CompiledFragment.Builder("FentaNiaOnboardingWizard", listOf("FentaNiaOnboardingWizard")).selections(OnboardingStatusSelections.selections).build())
        SelectChargePointMakeMutation.wizardSelections = listOf(CompiledField.Builder("wizard", FentaNiaOnboardingWizardSchema.type).selections(SelectChargePointMakeMutation.wizardFragmentSelections).build())
        // The input is a map that binds wizardId, stepId and selectedOption to variables of the
        // same names, so the operation must declare all three.
        SelectChargePointMakeMutation.selectChargePointMakeSelections = listOf(CompiledField.Builder("selectChargePointMakeForFentaNiaOnboarding", SelectChargePointMakeForFentaNiaOnboardingOperation.operation).arguments(listOf(CompiledArgument.Builder(MutationSchema.selectChargePointMakeForFentaNiaOnboardingInput).value(mapOf("wizardId" to CompiledVariable("wizardId"), "stepId" to CompiledVariable("stepId"), "selectedOption" to CompiledVariable("selectedOption"))).build())).selections(SelectChargePointMakeMutation.wizardSelections).build())
    }

    fun getSelectChargePointMakeSelections(): List<CompiledSelection> {
        return SelectChargePointMakeMutation.selectChargePointMakeSelections
    }
}
