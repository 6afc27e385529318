/*
 * An OnboardingStep variant that carries optional redirect and authorization URI strings.
 */
package app.tormevik.model

data class FentaNiaOnboardingWizardAuthFlowStep(
    override val id: StepId,
    override val type: OnboardingStepType,
    val redirectUri: String?,
    val authorizationUri: String?,
) : OnboardingStep
