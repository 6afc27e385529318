/*
 * Outcome of a performance load: loading, error, or success carrying period totals and a time
 * series.
 */
package heatpump.performance

sealed interface PerformanceResult {

    data object  Loading : PerformanceResult
    data class Success(val timeRanged: HeatpumpTimeRangedPerformance,
                       val timeSeries: List<HeatpumpTimeSeriesPerformanceNode>): PerformanceResult
    data object  Error : PerformanceResult
}
