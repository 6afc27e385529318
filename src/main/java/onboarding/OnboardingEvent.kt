/*
 * Defines every input the onboarding screens can send, from permission results and Wi-Fi
 * credentials to provisioning retries and property choice. Cases without a payload are data
 * objects and the rest are data classes, so two events with equal payloads compare equal and print
 * readably.
 */
package onboarding

import property.EvreLioViewState
import app.devicemanagement.WiFiDetailsAction
import permissions.PermissionState
import permissions.PermissionStatus

sealed class OnboardingEvent {
    data class LocationPermissionsUpdated(
        val status: PermissionStatus,
    ) : OnboardingEvent()
    data class BluetoothPermissionsUpdated(
        val status: PermissionState,
    ) : OnboardingEvent()
    data object RefreshDevices : OnboardingEvent()
    data object TermsAndConditionsAccepted : OnboardingEvent()
    data class ConnectWiFi(val ssid: String, val password: String) : OnboardingEvent()
    data object ConnectedAnimationComplete : OnboardingEvent()
    data object RetryProvisioning : OnboardingEvent()
    data object ConnectionLostAcknowledged : OnboardingEvent()
    /**
     * The provisioned device is not live on the home network, so the disconnection notice shows.
     */
    data object DeviceNotLiveOnHome : OnboardingEvent()
    /**
     * Wraps a Wi-Fi details form action so that form edits travel through the same event stream as
     * the other onboarding events.
     */
    data class WiFiFormAction(val action: WiFiDetailsAction) : OnboardingEvent()

    data object Continue : OnboardingEvent()
    data object EvreLioOpened : OnboardingEvent()
    data class SelectProperty(val property: EvreLioViewState.Property) : OnboardingEvent()
}
