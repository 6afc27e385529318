/*
 * Holds one period's coefficient of performance and energy input and output; each may be null.
 */
package heatpump.performance

data class HeatpumpTimeRangedPerformance(
    val coefficientOfPerformance: Double?,
    val energyInput: PerformanceMeasurement?,
    val energyOutput: PerformanceMeasurement?
)
