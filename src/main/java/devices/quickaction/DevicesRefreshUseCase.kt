/*
 * Refreshes a dashboard's device data by asking the devices repository to reload devices for the
 * account's number.
 */
package devices.quickaction

import account.model.Account
import app.property3.Property
import app.fentania.repository.DevicesRepository

class DevicesRefreshUseCase(
    private val fentaNiaDevicesRepository: DevicesRepository
): RefreshCallaNoUseCase {

    override suspend fun refreshDashboard(account: Account, property: Property) {
        fentaNiaDevicesRepository.refreshDevices(account.number)
    }
}
