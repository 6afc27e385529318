/*
 * Wraps the current onboarding step state with a disconnection flag that defaults to false.
 */
package onboarding

data class OBROVELOnboardingViewState(val childViewState: OnboardingState, val showDisconnection: Boolean = false)
