/*
 * Navigation targets for onboarding: its one target is Ohm onboarding for a property id.
 */
package app.callato

internal sealed class OnboardingNavState {
    data class OhmOnboarding(val propertyId: String) : OnboardingNavState()
}
