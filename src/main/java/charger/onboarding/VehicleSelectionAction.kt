package charger.onboarding

/**
 * The vehicle selection step's buttons, by the event each sends to the vehicle selection (in the
 * order ChargerVehicleSelectionView takes their handlers): the make row, the model row, the
 * refresh once the selection sheet closes, the submit button and the retry after an error.
 */
object VehicleSelectionAction {
    val SelectVehicle: OnboardingEvent = OnboardingEvent.OpenVehicleMakeSelection
    val AddVehicle: OnboardingEvent = OnboardingEvent.OpenVehicleVariantSelection
    val Skip: OnboardingEvent = OnboardingEvent.RefreshOnboardingWizard
    val Continue: OnboardingEvent = OnboardingEvent.Submit
    val Close: OnboardingEvent = OnboardingEvent.Retry
}
