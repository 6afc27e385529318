/*
 * For each refresh request the property data is reloaded through refreshPropertyDelegate. The
 * delegate receives only the devices repository, the account number and the logger; the event's
 * own contents are never read.
 */
package heatpump.controls

import account.model.Account
import app.logging.AppLogger
import app.fentania.repository.DevicesRepository
import kotlinx.coroutines.flow.FlowCollector

/** Reloads the property data when a refresh is requested. */
class PropertyLoadedCollector(
    private val devicesRepository: DevicesRepository,
    private val account: Account,
    private val logger: AppLogger
) : FlowCollector<ControlsEvent.RefreshRequested> {
    override suspend fun emit(value: ControlsEvent.RefreshRequested) {
        refreshPropertyDelegate(devicesRepository, account.number, logger)
    }
}
