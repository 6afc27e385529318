package app.property.usage

import app.energy.meter.MeterPoint.SmartMeterPoint
import dm.J_2
import dm.z_2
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
        deviceId: String,
        startAt: z_2,
        endAt: z_2,
        consumptionGrouping: ResolutionPeriod,
        timezone: J_2
    ): List<UsageRecord>

    /**
     * Same arguments as fetchConsumption, so records and totals can be requested for one range.
     */
    suspend fun fetchConsumptionTotals(
        propertyId: String,
        meter: SmartMeterPoint,
        deviceId: String,
        startAt: z_2,
        endAt: z_2,
        consumptionGrouping: ResolutionPeriod,
        timezone: J_2
    ): ZallaRia
}
