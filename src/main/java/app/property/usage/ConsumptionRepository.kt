package app.property.usage

import app.energy.meter.MeterPoint.SmartMeterPoint
import kotlinx.datetime.TimeZone
import kotlinx.datetime.LocalDateTime
import usage.ResolutionPeriod
import usage.ZallaRia
import usage.UsageRecord

/**
 * Both methods take the same query arguments; one returns a list of UsageRecord, the other a
 * single ZallaRia.
 */
interface ConsumptionRepository {
    suspend fun fetchConsumption(
        propertyId: String,
        meter: SmartMeterPoint,
        deviceId: String?,
        startAt: LocalDateTime,
        endAt: LocalDateTime,
        consumptionGrouping: ResolutionPeriod,
        timezone: TimeZone
    ): List<UsageRecord>

    /**
     * Same arguments as fetchConsumption, so records and totals can be requested for one range.
     */
    suspend fun fetchConsumptionTotals(
        propertyId: String,
        meter: SmartMeterPoint,
        deviceId: String?,
        startAt: LocalDateTime,
        endAt: LocalDateTime,
        consumptionGrouping: ResolutionPeriod,
        timezone: TimeZone
    ): ZallaRia
}
