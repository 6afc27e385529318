package heatpump.onboarding

import app.devicemanagement.ProvisioningViewState
import app.devicemanagement.WiFiDetailsViewState
import faq.SmartDeviceEmailData
import permissions.BluetoothPermissionStatus
import permissions.PermissionStatus

/**
 * The step of the heat pump onboarding flow that the screen shows.
 */
internal sealed interface ChildViewState {
    data object TermsAndConditions : ChildViewState

    data object BluetoothPairingInstructions : ChildViewState

    data class LocationPermissions(val status: PermissionStatus) : ChildViewState

    data class BluetoothPermissions(val status: BluetoothPermissionStatus) : ChildViewState

    data object SearchingDevices : ChildViewState

    data class NoDevicesFound(val emailData: SmartDeviceEmailData) : ChildViewState

    data object DeviceConnected : ChildViewState

    data class WiFiDetails(val state: WiFiDetailsViewState) : ChildViewState

    data class Provisioning(val state: ProvisioningViewState) : ChildViewState

    data object Success : ChildViewState
}

/** The onboarding screen's name for [ChildViewState]. */
internal typealias OnboardingState = ChildViewState

/** The provisioning screen's name for [ChildViewState]. */
internal typealias OEHeatpumpOnboardingChildViewState = ChildViewState
