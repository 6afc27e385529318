package app.charts.bar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import coral.theme.CoralTheme

/**
 * [BarChart] of [data] under the names the usage charts use: [barValue] the height of each bar,
 * [tooltipValue] the marker's label, [xAxisLabel] the label under a bar (shown where
 * [shouldShowLabel] is true), [labelOfBarValue] the start-axis label at zero (the unit) and
 * [yAxisFormat] the other start-axis labels, by default with [yAxisLabelDecimalPlaces] decimals.
 */
@Composable
fun <T> BarChart(
    data: List<T>,
    barValue: @Composable (T) -> Number,
    modifier: Modifier = Modifier,
    barColor: @Composable (T) -> Color = { CoralTheme.colors.grey36 },
    labelTextStyle: TextStyle = CoralTheme.typography.bodyLarge,
    yAxisLabelDecimalPlaces: Int = 1,
    tooltipValue: @Composable (T) -> CharSequence = { it.toString() },
    xAxisLabel: @Composable (T) -> CharSequence = { it.toString() },
    shouldShowLabel: @Composable (index: Int, item: T) -> Boolean = { _, _ -> true },
    labelOfBarValue: CharSequence? = null,
    yAxisFormat: (Float) -> CharSequence = { "%.${yAxisLabelDecimalPlaces}f".format(it) },
) = BarChart(
    plottedValues = data,
    measureYAxisValue = barValue,
    modifier = modifier,
    barColor = barColor,
    textStyle = labelTextStyle,
    topLabel = tooltipValue,
    bottomLabel = xAxisLabel,
    alwaysVisible = shouldShowLabel,
    zeroLabel = labelOfBarValue,
    formatValue = yAxisFormat,
)
