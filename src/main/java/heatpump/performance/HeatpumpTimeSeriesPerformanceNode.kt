/*
 * One time bucket from startAt to endAt whose readings may each be null; gap filling creates nodes
 * with all three null.
 */
package heatpump.performance

import kotlin.time.Instant

data class HeatpumpTimeSeriesPerformanceNode(
    val startAt: Instant,
    val endAt: Instant,
    val energyInput: PerformanceMeasurement?,
    val energyOutput: PerformanceMeasurement?,
    val outdoorTemperature: PerformanceMeasurement?
)
