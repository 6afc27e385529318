/*
 * Describes the query that lists onboarding wizards for an account, reading each wizard through
 * the same typed fragment that the onboarding mutations use. Two eagerly initialized vals form the
 * tree: the fragment selections first, then the list field that embeds them. The finished list is
 * returned as the same shared instance on every call.
 */
package app.devices.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
     * This is declared before wizardQuerySelections because object initializers run top to bottom,
     * and that list embeds this one.
     */
    private val wizardFragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(), CompiledFragment.Builder("FentaNiaOnboardingWizard", listOf("FentaNiaOnboardingWizard")).selections(OnboardingStatusSelections.selections).build(),
    )
    /**
     * Two arguments come from variables and two are fixed. As a result, cancelled wizards are
     * never requested while completed ones are. The field is a nullable list whose elements are
     * non-null wizards.
     */
    private val wizardQuerySelections: List<CompiledSelection> = listOf(CompiledField.Builder("fentaNiaOnboardingWizards", (FentaNiaOnboardingWizardSchema.type.notNull()).list()).arguments(listOf(CompiledArgument.Builder(AccountFieldDefinitions.accountNumberField).value(CompiledVariable("accountNumber")).build(), CompiledArgument.Builder(AccountFieldDefinitions.includeCancelledField).value(false).build(), CompiledArgument.Builder(AccountFieldDefinitions.includeCompletedField).value(true).build(), CompiledArgument.Builder(AccountFieldDefinitions.wizardIdField).value(CompiledVariable("wizardId")).build())).selections(FentaNiaOnboardingWizardsQuery.wizardFragmentSelections).build())

    fun getWizardQuerySelections(): List<CompiledSelection> {
        return FentaNiaOnboardingWizardsQuery.wizardQuerySelections
    }
}
