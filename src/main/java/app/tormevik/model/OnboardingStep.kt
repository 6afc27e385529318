/*
 * Sealed step contract: every implementation exposes a StepId and an OnboardingStepType.
 */
package app.tormevik.model

sealed interface OnboardingStep {
    val id: StepId
    val type: OnboardingStepType
}
