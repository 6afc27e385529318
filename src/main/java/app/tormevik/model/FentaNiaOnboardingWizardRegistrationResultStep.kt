/*
 * An OnboardingStep variant that reports whether the device was registered.
 */
package app.tormevik.model

data class FentaNiaOnboardingWizardRegistrationResultStep(
    override val id: StepId,
    override val type: OnboardingStepType,
    val deviceRegistered: Boolean,
) : OnboardingStep
