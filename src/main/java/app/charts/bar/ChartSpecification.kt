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
)
