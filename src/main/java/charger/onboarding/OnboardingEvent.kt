/*
 * Five event objects with no payload; VehicleSelectionViewModel reads them as a Flow in its
 * viewState.
 */
package charger.onboarding

sealed interface OnboardingEvent {
    data object RefreshOnboardingWizard : OnboardingEvent
    data object OpenVehicleMakeSelection : OnboardingEvent
    data object OpenVehicleVariantSelection : OnboardingEvent
    data object Retry : OnboardingEvent
    data object Submit : OnboardingEvent
}
