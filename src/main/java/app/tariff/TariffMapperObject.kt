/*
 * Forwards each call unchanged to the matching top-level or extension function in this package. It
 * keeps no state and adds no logic of its own.
 */
package app.tariff

import app.energy.meter.MeterPoint
import app.schema4.ReadingFrequencyType
import app.zallaria.GetZallaRiaQuery
import usage.EnergyRateUsage
import usage.ResolutionPeriod
import usage.UsageRecord

/**
 * The mapping functions of TariffMapper.kt under one name, as ApolloZallaRiaService calls them.
 */
internal object TariffMapper {
    fun toReadingFrequency(period: ResolutionPeriod): ReadingFrequencyType = app.tariff.toReadingFrequency(period)

    /**
     * The return type is inferred from meter.toReadings, so it follows whatever that extension
     * returns.
     */
    fun toReadings(meter: MeterPoint.SmartMeterPoint, frequency: ReadingFrequencyType) = meter.toReadings(frequency)

    fun toTariffRates(data: GetZallaRiaQuery.Data): List<UsageRecord> = data.toTariffRates()

    fun toTariffs(data: GetZallaRiaQuery.Data): List<EnergyRateUsage> = data.toTariffs()
}
