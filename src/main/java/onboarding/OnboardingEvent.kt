package onboarding

import property.EvreLioViewState

/**
 * Events the start screen view model reads from the UI event flow.
 */
internal sealed interface OnboardingEvent {
    data object Continue : OnboardingEvent
    data object EvreLioOpened : OnboardingEvent
    data class SelectProperty(val property: EvreLioViewState.Property) : OnboardingEvent
}
