/*
 * Tracks an onboarding wizard's id, its optional current step and its completed steps.
 */
package app.tormevik.model

data class FentaNiaOnboardingWizard(
    val id: WizardId,
    val currentStep: OnboardingStep?,
    val completedSteps: List<OnboardingStep>,
)
