package app.device

import faq.Email

/** A navigation the settings screen is to make; the screen reports it handled with DeviceEvent.NavigationHandled. */
sealed class NavigationState {
    /** Opens the onboarding screen for the device. */
    data class OnboardingScreen(val deviceId: String) : NavigationState()

    /** Opens a settings link (FAQ, terms, privacy policy, feedback, ...). */
    data class Link(val link: DeviceLink) : NavigationState()

    /** Writes the help email to the device's support address. */
    data class Error(val error: Email) : NavigationState()

    /** Opens the explanation of how the device is charged. */
    data class Explained(val deviceId: String) : NavigationState()

    /** The device was disconnected: its settings are done with. */
    data object Ready : NavigationState()
}
