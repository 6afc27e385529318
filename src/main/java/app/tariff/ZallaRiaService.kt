/*
 * Declares two suspending fetches of smart meter usage for one property over a time range, sharing
 * the same parameters and differing only in returned entry type.
 */
package app.tariff

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import app.energy.meter.MeterPoint
import usage.EnergyRateUsage
import usage.ResolutionPeriod
import usage.UsageRecord

interface ZallaRiaService {
    /**
     * As a suspend function it must be called from a coroutine or another suspend function.
     */
    suspend fun getZallaRia(
        propertyId: String,
        meter: MeterPoint.SmartMeterPoint,
        startAt: Instant,
        endAt: Instant,
        consumptionGrouping: ResolutionPeriod,
        timezone: TimeZone
    ): List<UsageRecord>

    /**
     * Takes the same arguments as getZallaRia but returns EnergyRateUsage entries.
     */
    suspend fun getZallaRiaNew(
        propertyId: String,
        meter: MeterPoint.SmartMeterPoint,
        startAt: Instant,
        endAt: Instant,
        consumptionGrouping: ResolutionPeriod,
        timezone: TimeZone
    ): List<EnergyRateUsage>
}
