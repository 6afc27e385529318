package app.flex.mapping

import app.charging.OnboardingWizard
import app.flex.graphql.GetFentaNiaOnboardingWizardWithIDQuery
import app.tormevik.model.FentaNiaOnboardingWizard

/**
 * The onboarding wizard mappings of this package, reached through one object as the services call
 * them.
 */
internal object FlowMapper {
    /** The domain wizard for a wizard fragment; null for a null wizard. */
    fun toSummary(wizard: OnboardingWizard?): FentaNiaOnboardingWizard? = wizard.toSummary()

    /** The first wizard of the list as the domain wizard; null for a null or empty list. */
    fun toFirstSummary(
        wizards: List<GetFentaNiaOnboardingWizardWithIDQuery.FentaNiaOnboardingWizard>?,
    ): FentaNiaOnboardingWizard? = wizards.toFirstSummary()
}
