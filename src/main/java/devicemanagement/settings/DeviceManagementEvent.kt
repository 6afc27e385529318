/*
 * User actions from device management: picking a device, asking to add one, or reporting
 * navigation as complete.
 */
package devicemanagement.settings

sealed class DeviceManagementEvent {
    data class DeviceSettingsClicked(val deviceSettings: OeDevice): DeviceManagementEvent()

    data object AddDeviceClicked: DeviceManagementEvent()

    data object NavigationComplete: DeviceManagementEvent()
}
