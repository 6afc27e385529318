package app.callato

/**
 * User actions fed to CallatoViewModel.viewState as a Flow.
 */
internal sealed class OnboardingEvent {
    data object RefreshClicked : OnboardingEvent()

    data class StartOnboardingClicked(val propertyId: String) : OnboardingEvent()

    data object NavigationHandled : OnboardingEvent()
}
