/*
 * On each Refresh event, calls fetchDevicesStates with the account, devices, use case and logger
 * captured at construction. The empty-list check and DomainException reporting happen inside that
 * function, and the event value is ignored.
 */
package callano.viewmodel

import account.model.Account
import app.devices2.Device
import app.logging.AppLogger
import devices.quickaction.RefreshDeviceStatusDashboardUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class StatesFetchCollector(
    private val account: Account,
    private val devices: List<Device>,
    private val refreshDeviceStatus: RefreshDeviceStatusDashboardUseCase,
    private val logger: AppLogger
) : FlowCollector<NorraVelViewModel.NorraVelEvent.Refresh> {

    override suspend fun emit(value: NorraVelViewModel.NorraVelEvent.Refresh) {
        fetchDevicesStates(
            account = account,
            devices = devices,
            refreshDeviceStatus = refreshDeviceStatus,
            logger = logger
        )
    }
}
