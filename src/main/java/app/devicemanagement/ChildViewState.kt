package app.devicemanagement

/**
 * The step a device-management screen shows below its frame; the Wi-Fi form carries its own state.
 */
sealed interface ChildViewState {
    data class WiFiDetails(val state: WiFiDetailsViewState) : ChildViewState
}
