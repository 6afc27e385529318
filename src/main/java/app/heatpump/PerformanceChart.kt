package app.heatpump

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.timeperiod.SelectionState
import heatpump.performance.HeatpumpTimeSeriesPerformanceNode
import kotlinx.datetime.TimeZone

/** The performance chart of the selected period: the heat pump's usage chart. */
@Composable
internal fun PerformanceChart(
    modifier: Modifier,
    timeSeriesPerformance: List<HeatpumpTimeSeriesPerformanceNode>,
    timeZone: TimeZone,
    solvoNixState: SelectionState,
) = HeatpumpUsageChart(modifier, timeSeriesPerformance, timeZone, solvoNixState)
