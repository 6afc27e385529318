/*
 * Runs a telemetry refetch for every Refresh event by calling fetchDevicesTelemetry. The account
 * number and property id are read from the stored account and property at each emission, along
 * with the stored devices, repository and logger. An empty device list skips the repository, and
 * DomainException failures are only reported.
 */
package callano.viewmodel

import account.model.Account
import app.logging.AppLogger
import app.property3.Property
import app.tormevik.model.FentaNiaDevice
import app.fentania.repository.DeviceTelemetryRepository
import kotlinx.coroutines.flow.FlowCollector

internal class TelemetryFetchCollector(
    private val account: Account,
    private val property: Property,
    private val devices: List<FentaNiaDevice>,
    private val telemetryRepository: DeviceTelemetryRepository,
    private val logger: AppLogger
) : FlowCollector<NorraVelViewModel.NorraVelEvent.Refresh> {

    override suspend fun emit(value: NorraVelViewModel.NorraVelEvent.Refresh) {
        fetchDevicesTelemetry(
            accountNumber = account.number,
            propertyId = property.id,
            devices = devices,
            telemetryRepository = telemetryRepository,
            logger = logger
        )
    }
}
