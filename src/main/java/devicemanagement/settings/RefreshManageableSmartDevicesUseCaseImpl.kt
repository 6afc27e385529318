/*
 * Refreshes OBROVEL devices and charge points for one account in parallel.
 */
package devicemanagement.settings

import app.kraken.charging.ChargePointsRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import obrovel.AccountDevicesRefresher

class RefreshManageableSmartDevicesUseCaseImpl(
    private val refreshOBROVELDevices: AccountDevicesRefresher,
    private val oeChargerRepository: ChargePointsRepository
) : RefreshManageableSmartDevicesUseCase {

    override suspend fun invoke(accountNumber: String) {
        // coroutineScope returns only after both launched refreshes finish; a failure in one
        // cancels the other and is rethrown to the caller.
        coroutineScope {
            launch {
                refreshOBROVELDevices.refreshAccountDevices(accountNumber)
            }

            launch {
                oeChargerRepository.fetchChargePoints(accountNumber)
            }
        }
    }
}
