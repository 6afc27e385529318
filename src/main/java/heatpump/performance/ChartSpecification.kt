/*
 * Describes how a chart plots items of type T: composables read each item's y value and bar color,
 * alongside label formatting and flags for empty data and graph visibility.
 */
package heatpump.performance

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme

data class ChartSpecification<T>(
    val measureYAxisValue: @Composable (T) -> Number,
    val yAxisValueLabel: (Double) -> CharSequence = { "$it" },
    val yAxisUnitLabel: CharSequence? = null,
    val color: @Composable (T) -> Color = { CoralTheme.colors.barFill },
    val plotEmptyData: Boolean = true,
    val showGraph: Boolean = true,
)
