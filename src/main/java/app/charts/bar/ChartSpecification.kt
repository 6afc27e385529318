package app.charts.bar

import androidx.compose.runtime.Composable
import coral.theme.CoralTheme

internal data class ChartSpecification<T>(
    val measureYAxisValue: @Composable (T) -> Number,
    val yAxisValueLabel: (Double) -> CharSequence = { it.toString() },
    val yAxisUnitLabel: CharSequence? = null,
    val fill: @Composable (T) -> ChartFill = { ChartFill.Unified(CoralTheme.colors.barFill) },
    private val plotEmptyData: Boolean = true,
    val showGraph: Boolean = true
) {
    /** A bar series: the value, its label and unit for the axis, and the fill of each item. */
    constructor(
        value: @Composable (T) -> Number,
        toValueLabel: (Double) -> CharSequence,
        unitLabel: CharSequence?,
        fill: @Composable (T) -> ChartFill,
    ) : this(measureYAxisValue = value, yAxisValueLabel = toValueLabel, yAxisUnitLabel = unitLabel, fill = fill)
}
