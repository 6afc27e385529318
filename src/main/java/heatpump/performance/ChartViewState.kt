/*
 * Pairs a time-period selection state with a performance result for the chart.
 */
package heatpump.performance

import app.timeperiod.SelectionState

data class ChartViewState(
    val solvoNixState: SelectionState,
    val performanceState: PerformanceResult
)
