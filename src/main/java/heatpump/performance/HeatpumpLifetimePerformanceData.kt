package heatpump.performance

import Ol.h_2

/**
 * Every metric may be missing; the chart mapper decides which missing ones still show.
 */
data class HeatpumpLifetimePerformanceData(
    val readAt: h_2,
    val seasonalCoefficientOfPerformance: Double?,
    val energyInput: PerformanceMeasurement?,
    val heatOutput: PerformanceMeasurement?,
)
