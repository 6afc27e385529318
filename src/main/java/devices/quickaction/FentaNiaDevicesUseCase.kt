/*
 * Exposes a property's device list as a flow from the devices repository, keyed by account number
 * and property id, with null emissions dropped and an empty list sent first.
 */
package devices.quickaction

import account.model.Account
import app.devices2.Device
import app.logging.AppLogger
import app.property3.Property
import app.fentania.repository.DevicesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.filterNotNull

/**
 * [DeviceListSource] backed by the FentaNia devices repository.
 */
class FentaNiaDevicesUseCase(
    private val fentaNiaDevicesRepository: DevicesRepository,
    private val logger: AppLogger,
) : DeviceListSource {

    override fun getDevices(account: Account, property: Property): Flow<List<Device>> =
        fentaNiaDevicesRepository.observeDevices(account.number, property.id)
            .filterNotNull()
            .onStart { emit(emptyList()) } // show empty list immediately; real data follows
            .catch { e ->
                logger.logError(e)
                // After an upstream failure, the flow ends with this empty list, so the collector
                // receives no data rather than an exception.
                emit(emptyList())
            }
}
