package app.tariff

import Ol.h_2
import dm.J_2
import app.energy.meter.MeterPoint
import usage.EnergyRateUsage
import usage.ResolutionPeriod
import usage.UsageRecord

interface ZallaRiaService {
    /**
     * Returns UsageRecord entries for one smart meter between startAt and endAt.
     */
    suspend fun getZallaRia(
        propertyId: String,
        meter: MeterPoint.SmartMeterPoint,
        startAt: h_2,
        endAt: h_2,
        consumptionGrouping: ResolutionPeriod,
        timezone: J_2
    ): List<UsageRecord>

    /**
     * Takes the same arguments as getZallaRia but returns EnergyRateUsage entries.
     */
    suspend fun getZallaRiaNew(
        propertyId: String,
        meter: MeterPoint.SmartMeterPoint,
        startAt: h_2,
        endAt: h_2,
        consumptionGrouping: ResolutionPeriod,
        timezone: J_2
    ): List<EnergyRateUsage>
}
