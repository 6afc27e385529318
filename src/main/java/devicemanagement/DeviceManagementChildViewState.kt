package devicemanagement

import app.devicemanagement.WiFiDetailsViewState

/**
 * The step a device-management screen shows below its frame; the Wi-Fi form carries its own state.
 */
sealed interface DeviceManagementChildViewState {
    data class WiFiDetails(val state: WiFiDetailsViewState) : DeviceManagementChildViewState
}
