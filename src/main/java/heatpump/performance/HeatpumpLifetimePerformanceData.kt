/*
 * Lifetime heat pump totals; a null field means that measurement is absent.
 */
package heatpump.performance

import kotlin.time.Instant

data class HeatpumpLifetimePerformanceData(
    val readAt: Instant,
    val seasonalCoefficientOfPerformance: Double?,
    val energyInput: PerformanceMeasurement?,
    val heatOutput: PerformanceMeasurement?,
)
