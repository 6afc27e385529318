package meterreading2

import app.energy.meter.MeterPoint
import app.energy.meter.MeterPoint2
import app.property5.PropertyMetersRepository
import config.AppConfiguration
import kraken.dashboard.config.KrakenMeterReadingConfiguration

/*
 * What GetMeterReadingScreenDetailsUseCaseImpl reads, under the names it uses.
 */

/** The meter's registers (meter points) with their last readings, as the market's meter service gives them. */
internal suspend fun PropertyMetersRepository.fetchMeterPoints(
    propertyId: String,
    accountNumber: String,
    meter: MeterPoint,
): List<MeterPoint2> = getMeterDetails(propertyId, accountNumber, meter)

/** The market's meter-reading settings. */
internal val AppConfiguration.features: KrakenMeterReadingConfiguration get() = meterReading

/** How the reading screen names the property: by its first address line or by its postcode. */
internal val KrakenMeterReadingConfiguration.addressSearchMode get() = propertyLocationName
