package supportslive

import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.first
import smartdevices.SmartDevicesRepository
import smartdevices.watchDevices
import usage.domain.SupportsLiveUsageUseCase
import usage.isCadLite

/**
 * Live usage needs a meter that gives live readings and the in-home device (a CAD Lite, as the
 * devices use case counts it) among the property's smart devices as last refreshed.
 */
class SupportsLiveUsageUseCaseImpl(
    private val smartDevicesRepository: SmartDevicesRepository,
) : SupportsLiveUsageUseCase {
    override suspend fun invoke(propertyId: String, meter: MeterPoint.SmartMeterPoint): Boolean =
        meter.supportsLiveReadings && smartDevicesRepository.watchDevices(propertyId).first().any { it.isCadLite() }
}
