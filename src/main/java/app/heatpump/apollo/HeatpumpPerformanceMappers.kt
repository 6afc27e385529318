/*
 * Converts Apollo performance query results into the heat-pump performance domain types and maps
 * the domain grouping to the Apollo resolution enum. HeatpumpPerformanceService calls these from
 * its flows each time a cached response arrives, passing its logger through so the unit converters
 * can report units they cannot map. Energy and temperature readings go through the two sample
 * converters, which turn a reading into null when its unit does not convert. Null inputs give null
 * or empty results rather than throwing.
 */
package app.heatpump.apollo

import account.tariffcodes.HeatPumpPerformanceQuery
import account.tariffcodes.OctoHeatPumpTimeSeriesPerformanceQuery
import account.tariffcodes.TimeRangedPerformanceQuery
import app.adapter3.EnergyMeasurement
import app.adapter3.TemperatureMeasurement
import app.energy.control.ApolloPerformanceGrouping
import app.logging.AppLogger
import heatpump.performance.HeatpumpLifetimePerformanceData
import heatpump.performance.HeatpumpTimeRangedPerformance
import heatpump.performance.HeatpumpTimeSeriesPerformanceNode
import heatpump.performance.PerformanceGrouping
import heatpump.performance.PerformanceMeasurement

internal object HeatpumpPerformanceMappers {
    /**
     * The when is an expression with no else branch, so adding a PerformanceGrouping value stops
     * compilation here until it is mapped.
     */
    fun toResolution(
        performanceGrouping: PerformanceGrouping,
    ): ApolloPerformanceGrouping {
        return when (performanceGrouping) {
            PerformanceGrouping.Live -> ApolloPerformanceGrouping.LIVE
            PerformanceGrouping.Day -> ApolloPerformanceGrouping.DAY
            PerformanceGrouping.Week -> ApolloPerformanceGrouping.WEEK
            PerformanceGrouping.Month -> ApolloPerformanceGrouping.MONTH
            PerformanceGrouping.Year -> ApolloPerformanceGrouping.YEAR
        }
    }

    fun toLifetimePerformance(
        value: HeatPumpPerformanceQuery.OctoHeatPumpLifetimePerformance?,
        logger: AppLogger,
    ): HeatpumpLifetimePerformanceData? {
        // A missing lifetime block yields null; energyInput and heatOutput are read as non-null,
        // but each still becomes null if its unit fails to convert.
        if (value == null) {
            return null
        }
        val coefficientOfPerformance = value.seasonalCoefficientOfPerformance
        return HeatpumpLifetimePerformanceData(
            readAt = value.readAt,
            seasonalCoefficientOfPerformance = coefficientOfPerformance,
            energyInput = value.energyInput.energyMeasurement.toPerformanceSample(logger),
            heatOutput = value.heatOutput.energyMeasurement.toPerformanceSample(logger),
        )
    }

    fun toTimeRangedPerformance(
        value: TimeRangedPerformanceQuery.OctoHeatPumpTimeRangedPerformance?,
        logger: AppLogger,
    ): HeatpumpTimeRangedPerformance? {
        // Same null rule as the lifetime mapping; here the output reading comes from energyOutput.
        if (value == null) {
            return null
        }
        val coefficientOfPerformance = value.coefficientOfPerformance
        return HeatpumpTimeRangedPerformance(
            coefficientOfPerformance = coefficientOfPerformance,
            energyInput = value.energyInput.energyMeasurement.toPerformanceSample(logger),
            energyOutput = value.energyOutput.energyMeasurement.toPerformanceSample(logger),
        )
    }

    fun toTimeSeriesPerformance(
        performances: List<OctoHeatPumpTimeSeriesPerformanceQuery.Performance>?,
        performanceGrouping: PerformanceGrouping,
        logger: AppLogger,
    ): List<HeatpumpTimeSeriesPerformanceNode> {
        // Null and empty lists both give an empty list, so collectors never receive null.
        if (performances.isNullOrEmpty()) {
            return emptyList()
        }
        // Outdoor temperature is only kept for day, week and month groupings.
        val includeOutdoorTemperature =
            performanceGrouping in
                listOf(
                    PerformanceGrouping.Day,
                    PerformanceGrouping.Week,
                    PerformanceGrouping.Month,
                )
        // One node per input item, in the same order; a missing input, output or temperature
        // leaves that field null instead of dropping the node. For Live or Year the temperature is
        // still converted, and may log, before takeIf discards it.
        return performances.map { performance ->
            HeatpumpTimeSeriesPerformanceNode(
                startAt = performance.startAt,
                endAt = performance.endAt,
                energyInput =
                    performance.energyInput
                        ?.energyMeasurement
                        ?.toPerformanceSample(logger),
                energyOutput =
                    performance.energyOutput
                        ?.energyMeasurement
                        ?.toPerformanceSample(logger),
                outdoorTemperature =
                    performance.outdoorTemperature
                        ?.temperatureMeasurement
                        ?.toOptionalPerformanceSample(logger)
                        ?.takeIf { includeOutdoorTemperature },
            )
        }
    }

    /**
     * Keeps the numeric value as is and pairs it with the converted unit; if toEnergyUnit returns
     * null, the whole sample is null.
     */
    fun EnergyMeasurement.toPerformanceSample(
        logger: AppLogger,
    ): PerformanceMeasurement? {
        return unit.toEnergyUnit(logger)?.let {
            PerformanceMeasurement(value, it)
        }
    }

    /**
     * Same pattern for temperature, with the unit converted through toTemperatureUnit.
     */
    fun TemperatureMeasurement.toOptionalPerformanceSample(
        logger: AppLogger,
    ): PerformanceMeasurement? {
        return unit.toTemperatureUnit(logger)?.let {
            PerformanceMeasurement(value, it)
        }
    }
}
