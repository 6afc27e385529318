package app.charts.bar

/**
 * A container for plot series and fill data.
 */
data class PlotValues<T>(
    val series: List<T>,
    val fills: List<ChartFill>
)
