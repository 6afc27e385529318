/*
 * Describes the wizard step that records the chosen charge point variant. The selection tree is
 * assembled in init, and the finished top-level list is returned on every call. The lists nest
 * three deep and each one embeds the list built just before it, so the assignments in init cannot
 * be reordered.
 */
package app.devices.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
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
    /**
     * Only init writes these fields. An earlier read would throw for an uninitialized lateinit,
     * but any access through the getter triggers init first.
     */
    private lateinit var wizardFragmentSelections: List<CompiledSelection>
    private lateinit var wizardSelections: List<CompiledSelection>
    private lateinit var selectChargePointVariantSelections: List<CompiledSelection>

    init {
        // The non-null __typename lets the response decide whether the fragment's
        // onboarding-status fields apply.
        SelectChargePointVariantMutation.wizardFragmentSelections = listOf(CompiledField.Builder("__typename", StringScalar.type.notNull()).build(), CompiledFragment.Builder("FentaNiaOnboardingWizard", listOf("FentaNiaOnboardingWizard")).selections(OnboardingStatusSelections.selections).build())
        SelectChargePointVariantMutation.wizardSelections = listOf(CompiledField.Builder("wizard", FentaNiaOnboardingWizardSchema.type).selections(SelectChargePointVariantMutation.wizardFragmentSelections).build())
        // selectedOption carries the variant choice. Together with wizardId and stepId, it must be
        // declared by the operation under exactly these names.
        SelectChargePointVariantMutation.selectChargePointVariantSelections = listOf(CompiledField.Builder("selectChargePointVariantForFentaNiaOnboarding", SelectChargePointVariantForFentaNiaOnboardingOperation.operation).arguments(listOf(CompiledArgument.Builder(MutationSchema.selectChargePointVariantForFentaNiaOnboardingInput).value(mapOf("wizardId" to CompiledVariable("wizardId"), "stepId" to CompiledVariable("stepId"), "selectedOption" to CompiledVariable("selectedOption"))).build())).selections(SelectChargePointVariantMutation.wizardSelections).build())
    }

    /**
     * Each call returns the same list instance, so all callers share it.
     */
    fun getSelectChargePointVariantSelections(): List<CompiledSelection> {
        return SelectChargePointVariantMutation.selectChargePointVariantSelections
    }
}
