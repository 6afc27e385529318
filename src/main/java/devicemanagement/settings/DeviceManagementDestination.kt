/*
 * Screens device management can navigate to: adding a device, or one device's settings along with
 * its account.
 */
package devicemanagement.settings

import account.model.Account

sealed class DeviceManagementDestination {
    data object AddDevice : DeviceManagementDestination()
    data class DeviceSettings(
        val deviceSettings: OeDevice,
        val account: Account
    ) : DeviceManagementDestination()
}
