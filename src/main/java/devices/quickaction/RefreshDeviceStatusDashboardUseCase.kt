/*
 * Contract for refreshing the status of a given device list for an account.
 */
package devices.quickaction

import account.model.Account
import app.devices2.Device

interface RefreshDeviceStatusDashboardUseCase {
    suspend fun refreshDeviceStatus(
        account: Account,
        devices: List<Device>,
    )
}
