/*
 * Pairs a child OnboardingState with a disconnection flag that defaults to false.
 */
package charger.onboarding

data class OnboardingViewState(
    val childViewState: OnboardingState,
    val showDisconnection: Boolean = false,
)
