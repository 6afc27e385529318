/*
 * Holds the child view state plus a disconnection flag that defaults to false.
 */
package heatpump.onboarding

internal data class OEHeatpumpOnboardingViewState(
    val childViewState: ChildViewState,
    val showDisconnection: Boolean = false,
)
