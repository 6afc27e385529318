package app.charts.bar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import coral.theme.CoralTheme

/**
 * The stacked bar chart of [dataBuckets], one stacked series per bar specification: [tooltip] is
 * the marker's label, [xAxisLabel] the label under a bar, shown where [showTick] is true, and
 * [maxTicks] the number of start-axis labels.
 */
@Composable
internal fun <T : Any> StackedBarChart(
    dataBuckets: List<T>,
    barSpecifications: List<ChartSpecification<T>>,
    modifier: Modifier = Modifier,
    maxTicks: Int = 3,
    tooltip: @Composable (T) -> CharSequence = { it.toString() },
    xAxisLabel: @Composable (T) -> CharSequence = { it.toString() },
    showTick: @Composable (Int, T) -> Boolean = { _, _ -> true },
    textStyle: TextStyle = CoralTheme.typography.base,
) = StackedBarChart(
    plottedValues = dataBuckets,
    series = barSpecifications,
    modifier = modifier,
    labelStyle = textStyle,
    primaryLabel = tooltip,
    secondaryLabel = xAxisLabel,
    isVisible = showTick,
    axisIndex = maxTicks,
)
