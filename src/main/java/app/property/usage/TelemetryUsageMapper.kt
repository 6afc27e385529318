package app.property.usage

import app.energy.meter.MeterPoint
import telemetry.TelemetryGrouping
import telemetry.TelemetryRateRecord
import telemetry.TelemetryRecord
import app.units.MeasureUnit2 as MeasureUnit
import usage.Cost
import usage.CostAndEnergyConsumptionData
import usage.CostAndEnergyRateConsumptionData
import usage.EnergyConsumptionData
import usage.EnergyRateConsumptionData
import usage.EnergyRateUsage
import usage.RateCost
import usage.RateEnergyConsumption
import usage.UsageRecord
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Converts telemetry into usage records. Every output is marked estimated, and value / 1000.0 is
 * stored as kilowatt-hours, so 1500 becomes 1.5 kWh.
 */
internal object TelemetryUsageMapper {
    fun mapToUsageRecords(
        records: List<TelemetryRecord>,
        grouping: TelemetryGrouping,
        meter: MeterPoint.SmartMeterPoint
    ): List<UsageRecord> = buildUsageRecords(records, grouping, meter)

    fun mapToRateRecords(
        records: List<TelemetryRecord>,
        grouping: TelemetryGrouping,
        meter: MeterPoint.SmartMeterPoint
    ): List<EnergyRateUsage> = buildRateRecords(records, grouping, meter)

    // Length of one telemetry interval, used to derive each record's end time
    private fun getGroupingDuration(grouping: TelemetryGrouping): Duration = when (grouping) {
        // Any grouping not listed here throws IllegalStateException. Because every record's stop
        // time calls this, a non-empty list with such a grouping fails the whole mapping, while an
        // empty list maps without error.
        TelemetryGrouping.TenSeconds -> 10.seconds
        TelemetryGrouping.OneMinute -> 1.minutes
        TelemetryGrouping.FiveMinutes -> 5.minutes
        TelemetryGrouping.HalfHourly -> 30.minutes
        TelemetryGrouping.Hourly -> 1.hours
        else -> error("Telemetry Grouping $grouping has no defined duration")
    }

    private fun buildUsageRecords(
        records: List<TelemetryRecord>,
        telemetryGrouping: TelemetryGrouping,
        meter: MeterPoint.SmartMeterPoint
    ): List<UsageRecord> = records.map {
        // Only rate records carry a cost, so the other records become consumption-only data.
        if (it is TelemetryRateRecord) {
            // stop is start plus one interval. With HalfHourly, a record starting at 10:00 stops
            // at 10:30.
            CostAndEnergyConsumptionData(
                cost = Cost(it.rate.value, it.rate.includesTax),
                energyUnit = MeasureUnit.EnergyUnit.KilowattHour,
                consumption = it.value / 1000.0,
                start = it.startAt,
                stop = it.startAt + getGroupingDuration(telemetryGrouping),
                meteredResource = meter.meteredResource,
                estimated = true,
            )
        } else {
            EnergyConsumptionData(
                energyUnit = MeasureUnit.EnergyUnit.KilowattHour,
                consumption = it.value / 1000.0,
                start = it.startAt,
                stop = it.startAt + getGroupingDuration(telemetryGrouping),
                meteredResource = meter.meteredResource,
                estimated = true,
            )
        }
    }

    private fun buildRateRecords(
        records: List<TelemetryRecord>,
        telemetryGrouping: TelemetryGrouping,
        meter: MeterPoint.SmartMeterPoint
    ): List<EnergyRateUsage> = records.map {
        if (it is TelemetryRateRecord) {
            // Each telemetry record yields single-element consumption and cost lists, with null
            // passed for the third consumption argument and the second cost argument.
            CostAndEnergyRateConsumptionData(
                energyConsumption = listOf(
                    RateEnergyConsumption(
                        consumption = it.value / 1000.0,
                        energyUnit = MeasureUnit.EnergyUnit.KilowattHour,
                        null,
                    )
                ),
                costs = listOf(RateCost(Cost(it.rate.value, it.rate.includesTax), null)),
                start = it.startAt,
                stop = it.startAt + getGroupingDuration(telemetryGrouping),
                meteredResource = meter.meteredResource,
                estimated = true,
            )
        } else {
            EnergyRateConsumptionData(
                energyConsumption = listOf(
                    RateEnergyConsumption(
                        consumption = it.value / 1000.0,
                        energyUnit = MeasureUnit.EnergyUnit.KilowattHour,
                        null,
                    )
                ),
                start = it.startAt,
                stop = it.startAt + getGroupingDuration(telemetryGrouping),
                meteredResource = meter.meteredResource,
                estimated = true,
            )
        }
    }
}
