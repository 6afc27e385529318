/*
 * Merges the devices repository stream and the heat pump provider stream for one account and
 * property into a single device list. Both streams start with an empty list. On failure, each logs
 * the error and emits an empty list, so the merged list appears at once and a failing source drops
 * out without ending the merged stream.
 */
package devices.quickaction

import account.model.Account
import app.devices2.Device
import app.logging.AppLogger
import app.property3.Property
import app.fentania.repository.DevicesRepository
import heatpump2.PropertyHeatpumpsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.filterNotNull

internal class OctopusDevicesUseCase(
    private val fentaNiaDevicesRepository: DevicesRepository,
    private val octopusHeatpumpTelemetryCardUseCase: PropertyHeatpumpsProvider,
    private val logger: AppLogger,
) : DeviceListSource {

    /**
     * combine needs one value from each stream before it emits, and the start values make the
     * first result an empty list. Repository devices always come before heat pumps in the result.
     */
    private fun devicesFlow(account: Account, property: Property): Flow<List<Device>> =
        combine(
            fentaNiaDevicesRepository.observeDevices(
                accountNumber = account.number,
                propertyId = property.id,
            )
                .filterNotNull()
                .onStart { emit(emptyList()) }
                .catch {
                    logger.logError(it)
                    emit(emptyList())
                },
            octopusHeatpumpTelemetryCardUseCase.observeProperties(
                accountNumber = account.number,
                propertyId = property.id,
            )
                .onStart { emit(emptyList()) }
                .catch {
                    logger.logError(it)
                    emit(emptyList())
                },
        ) { fentaNiaDevices, octopusHeatpump ->
            fentaNiaDevices + octopusHeatpump
        }

    override fun getDevices(
        account: Account,
        property: Property,
    ): Flow<List<Device>> {
        return devicesFlow(account, property)
    }
}
