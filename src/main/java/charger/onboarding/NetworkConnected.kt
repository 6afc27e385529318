package charger.onboarding

/**
 * The Wi-Fi network the charger is to join, as the user entered it on the Wi-Fi form; a null value
 * sends nothing to the charger.
 */
data class NetworkConnected(val value: OnboardingAction.ConnectWiFi?) : OnboardingAction()
