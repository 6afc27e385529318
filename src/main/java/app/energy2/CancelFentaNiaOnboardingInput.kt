package app.energy2

/**
 * Input of the cancelFentaNiaOnboarding mutation: the wizard to cancel.
 */
data class CancelFentaNiaOnboardingInput(
    val wizardId: String,
)
