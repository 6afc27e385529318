package heatpump.performance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import coral.theme.CoralTheme

/**
 * The performance chart of [timeSeriesPerformance]: [dataSpecifications] as columns on the start
 * axis, [secondaryDataSpecifications] as lines on the end axis. [markerLabel] is the marker's text,
 * at most [xLabelTickCount] lines on a [markerBackgroundColor] label; [xLabelFormatter] labels the
 * x axis where [shouldDisplayXLabelFunc] is true.
 */
@Composable
internal fun <T> HeatpumpChart(
    timeSeriesPerformance: List<T>,
    modifier: Modifier = Modifier,
    dataSpecifications: List<ChartSpecification<T>> = emptyList(),
    secondaryDataSpecifications: List<ChartSpecification<T>> = emptyList(),
    yAxisLabelStyle: TextStyle = CoralTheme.typography.caption,
    valueLabelStyle: TextStyle = CoralTheme.typography.caption,
    xLabelTickCount: Int = 1,
    markerLabel: @Composable (T) -> CharSequence = { it.toString() },
    markerBackgroundColor: Color = CoralTheme.colors.onSurface,
    xLabelFormatter: @Composable (T) -> CharSequence = { it.toString() },
    shouldDisplayXLabelFunc: @Composable (Int, T) -> Boolean = { _, _ -> true },
) = HeatpumpChart(
    plottedValues = timeSeriesPerformance,
    modifier = modifier,
    primaryLineCharts = dataSpecifications,
    secondaryLineCharts = secondaryDataSpecifications,
    primaryTextStyle = yAxisLabelStyle,
    secondaryTextStyle = valueLabelStyle,
    markerCount = xLabelTickCount,
    markerColor = markerBackgroundColor,
    primaryLabelFormatter = markerLabel,
    secondaryLabelFormatter = xLabelFormatter,
    pointVisible = shouldDisplayXLabelFunc,
)
