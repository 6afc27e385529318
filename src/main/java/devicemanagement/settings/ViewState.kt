/*
 * Screen state: Loading until an account is available, then Loaded with an optional pending
 * destination and the visible menu sections.
 */
package devicemanagement.settings

import devicemanagement.settings.OEDeviceManagementSettingsMenuSection as DeviceManagementMenuSection

sealed interface ViewState {
    data class Loaded(
        val navigationState: DeviceManagementDestination?,
        val menuSections: List<DeviceManagementMenuSection>,
    ) : ViewState

    data object Loading : ViewState
}
