package app.charger.onboarding

/**
 * The onboarding screen's step, and whether the lost-connection dialog is shown over it.
 */
data class OEChargerOnboardingViewState(
    val childViewState: OEChargerOnboardingState,
    val showDisconnection: Boolean = false,
)
