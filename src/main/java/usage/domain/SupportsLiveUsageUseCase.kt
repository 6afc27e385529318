package usage.domain

import app.energy.meter.MeterPoint

/**
 * Whether live usage (the in-home device's readings) can be shown for a smart meter of a property.
 */
interface SupportsLiveUsageUseCase {
    suspend operator fun invoke(propertyId: String, meter: MeterPoint.SmartMeterPoint): Boolean
}
