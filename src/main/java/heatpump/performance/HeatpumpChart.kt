/*
 * Draws a heat pump performance chart with Vico, with one column series per primary spec on the
 * start axis and, when the secondary specs yield data, line series on the end axis. HeatpumpChart
 * maps each plotted item through the specs into PlotValues and formats the per-item labels during
 * composition. A LaunchedEffect then writes the series and the per-index labels into a remembered
 * CartesianChartModelProducer. The bottom axis formatter reads those labels back from the model's
 * extras by index, so it shows text only after the effect has pushed a model. mapToLineChartData
 * builds the line values together with a flat list of x indices that the line series consume in
 * order.
 */
package heatpump.performance

import android.graphics.Paint
import android.text.Layout
import android.text.TextUtils
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.charts.bar.BottomAxisLabelKey
import app.charts.bar.DelegatingItemPlacer
import app.charts.bar.PointLabelKey
import app.charts.bar.PointVisibleKey
import app.charts.bar.rememberMarker
import app.charts.bar.rememberMarkerIndicator
import app.charts.bar.rememberTypeface
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisTickComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberEnd
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.point
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.axis.Axis
import com.patrykandpatrick.vico.core.cartesian.axis.BaseAxis
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.columnSeries
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayer
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import coral.theme.CoralTheme
import kotlin.math.abs

/**
 * Heat pump performance chart: columns on the start axis and, when given, lines on the end axis.
 */
@Composable
internal fun <T> HeatpumpChart(
    plottedValues: List<T>,
    modifier: Modifier = Modifier,
    primaryLineCharts: List<ChartSpecification<T>> = emptyList(),
    secondaryLineCharts: List<ChartSpecification<T>> = emptyList(),
    primaryTextStyle: TextStyle = CoralTheme.typography.caption,
    secondaryTextStyle: TextStyle = CoralTheme.typography.caption,
    markerCount: Int = 1,
    markerColor: Color = CoralTheme.colors.onSurface,
    primaryLabelFormatter: @Composable (T) -> CharSequence = { it.toString() },
    secondaryLabelFormatter: @Composable (T) -> CharSequence = { it.toString() },
    axisIndex: Int = 6,
    pointVisible: @Composable (Int, T) -> Boolean = { _, _ -> true },
) {
    // Creating a model producer.
    val modelProducer = remember { CartesianChartModelProducer() }
    // Colors
    val thresholdLineColor = CoralTheme.colors.onSurface.copy(alpha = 0.75f)
    // Faint colour used only for axis lines and ticks, while thresholdLineColor colours the axis
    // label text.
    val labelLineColor = CoralTheme.colors.onSurface.copy(alpha = 0.25f)
    // Calculate plot value
    val axisALine1PlotValues = primaryLineCharts.map { lineChart ->
        val plotData = plottedValues.map { lineChart.value(it) }
        // A colour is computed for every item, but the column component below uses only the first
        // one.
        val seriesColors = plottedValues.map { lineChart.color(it) }
        PlotValues(plotData, seriesColors)
    }


    // Only the visible secondary specs reach here; the second list holds x indices for all line
    // series, laid end to end.
    val (axisALine2PlotValues, axisALine2DashedLineLabels) =
        mapToLineChartData(
            lineChartsSpec = secondaryLineCharts,
            plottedValues = plottedValues
        )

    // The formatters are @Composable, so they must run here in composition and not inside the
    // LaunchedEffect coroutine; the results are passed in as effect keys.
    val primaryValuesLabel =
        plottedValues.map { primaryLabelFormatter.invoke(it) }
    val secondaryValuesLabel =
        plottedValues.map { secondaryLabelFormatter.invoke(it) }
    // One flag per item, stored in the extras under PointVisibleKey for later lookup by index.
    val isLinedVisibles = plottedValues.mapIndexed { index, value -> pointVisible(index, value) }

    // Remembered so the same shape instances are reused on every recomposition instead of being
    // rebuilt.
    val topRoundedShape = remember { CorneredShape.rounded(topLeftDp = 3f, topRightDp = 3f) }
    val bottomRoundedShape = remember { CorneredShape.rounded(bottomRightDp = 3f, bottomLeftDp = 3f) }

    // The effect restarts, and so replaces the model, whenever any of these lists changes by
    // equality.
    LaunchedEffect(
        axisALine1PlotValues,
        axisALine2PlotValues,
        primaryValuesLabel,
        secondaryValuesLabel,
        isLinedVisibles
    ) {
        // Each run builds a complete model, with the extras, column series and optional line
        // series committed together.
        modelProducer.runTransaction {
            extras { extraStore ->
                if (axisALine1PlotValues.isNotEmpty()) {
                    // Every column series has the same length, so each pass writes the same key
                    // values again; one series would be enough to fill them. Labels are stored
                    // only when at least one primary spec exists, otherwise the bottom axis shows
                    // empty strings.
                    axisALine1PlotValues.forEach { plotValues ->
                        plotValues.values.forEachIndexed { index, _ ->
                            extraStore[BottomAxisLabelKey(index)] = secondaryValuesLabel[index]
                            // Indexing is safe because values, labels and flags are all built from
                            // plottedValues and have the same size.
                            extraStore[PointVisibleKey(index)] = isLinedVisibles[index]
                            extraStore[PointLabelKey(index)] = primaryValuesLabel[index]
                        }
                    }
                }
                // Adds one column series per primary spec, in spec order, matching the order of
                // the components in columns.
                columnSeries {
                    axisALine1PlotValues.map { series(it.values) }
                }
            }
            // Skipped when no visible secondary data exists, which matches the line layer and end
            // axis being left out further down.
            if (axisALine2PlotValues.isNotEmpty()) {
                lineSeries {
                    // Each line series takes its own run of axisALine2DashedLineLabels as its x
                    // values, paired with that series' own y values.
                    var xOffset = 0
                    axisALine2PlotValues.forEach {
                        // subList throws if the index list holds fewer entries than the values of
                        // the series taken so far, so each series must contribute exactly
                        // values.size indices.
                        series(axisALine2DashedLineLabels.subList(xOffset, xOffset + it.values.size), it.values)
                        xOffset += it.values.size
                    }
                }
            }
        }
    }

    // Takes the fill from the first item's colour, so plottedValues must not be empty when any
    // primary spec is given, because first() throws on an empty list.
    val columns = axisALine1PlotValues.map { plotValues ->
        rememberLineComponent(
            fill = fill(plotValues.colors.first()),
            thickness = 60.dp,
            // Columns with negative values are rounded at the bottom.
            shape = if (plotValues.values.any { it.toFloat() < 0f }) bottomRoundedShape else topRoundedShape,
        )
    }
    // The column range always includes 0 and extends to the lowest and highest values. For example,
    // values 2, 5 and 3 give a range of 0 to 5.
    val (minColumnValue, maxColumnValue) = calculateMinMax(axisALine1PlotValues.flatMap { it.values })
    // MergeMode.Grouped(0f) places the series at one x position side by side with no gap, and
    // 40.dp separates neighbouring x positions. With values -2, 4 the fixed range becomes -2 to 4,
    // and with values 2, 5 it becomes 0 to 5.
    val columnLayer = rememberColumnCartesianLayer(
        columnProvider = ColumnCartesianLayer.ColumnProvider.series(columns),
        columnCollectionSpacing = 40.dp,
        mergeMode = remember { { _: ExtraStore -> ColumnCartesianLayer.MergeMode.Grouped(0f) } },
        rangeProvider = CartesianLayerRangeProvider.fixed(
            minY = minOf(0.0, minColumnValue.toDouble()),
            maxY = maxOf(0.0, maxColumnValue.toDouble()),
        ),
        verticalAxisPosition = Axis.Position.Vertical.Start,
    )

    // Each line gets its own remembered anti-aliased Paint for its point component, and its colour
    // comes from the first item of its spec.
    val lines = axisALine2PlotValues.map { plotValues ->
        // Pen
        val linePen = remember { Paint(Paint.ANTI_ALIAS_FLAG) }
        LineCartesianLayer.rememberLine(
            fill = LineCartesianLayer.LineFill.single(fill(plotValues.colors.first())),
            stroke = LineCartesianLayer.LineStroke.Continuous(2.5f),
            areaFill = null,
            pointProvider = LineCartesianLayer.PointProvider.single(
                LineCartesianLayer.point(PointComponent(paint = linePen))
            ),
            pointConnector = LineCartesianLayer.PointConnector.cubic(1f),
        )
    }
    // Unlike the columns, the line range is not widened to include zero, so values 18 to 24 give
    // an end axis from 18 to 24.
    val (minLineValue, maxLineValue) = calculateMinMax(axisALine2PlotValues.flatMap { it.values })
    val lineLayer = rememberLineCartesianLayer(
        lineProvider = LineCartesianLayer.LineProvider.series(lines),
        rangeProvider = CartesianLayerRangeProvider.fixed(
            minY = minLineValue.toDouble(),
            maxY = maxLineValue.toDouble(),
        ),
        verticalAxisPosition = Axis.Position.Vertical.End,
    )

    // The line layer is appended only when secondary data exists, so a chart without lines holds
    // the column layer alone.
    val baseLayers = listOf<CartesianLayer<*>>(columnLayer)
    val layers = if (axisALine2PlotValues.isNotEmpty()) baseLayers + lineLayer else baseLayers

    val startAxisLine = rememberAxisLineComponent(fill = fill(labelLineColor), thickness = 1.dp)
    val startAxisTick = rememberAxisTickComponent(fill = fill(labelLineColor), thickness = 1.dp)
    val startAxisLabel = rememberTextComponent(
        color = thresholdLineColor,
        typeface = rememberTypeface(primaryTextStyle),
        textSize = primaryTextStyle.fontSize,
        truncateAt = TextUtils.TruncateAt.MARQUEE,
        padding = Insets(0f, 0f, 1f, 0f),
    )
    // At zero the first chart's baseline label is shown, otherwise its formatted absolute value.
    val startAxisValueFormatter = remember(primaryLineCharts) {
        // Example: -3.0 is shown as valueFormatter(3.0). At 0.0 with a null baselineLabel, takeIf
        // yields null and the formatter is called with 0.0. With no primary specs, every label is
        // "".
        CartesianValueFormatter { _, value, _ ->
            primaryLineCharts.firstOrNull()?.baselineLabel.takeIf { value == 0.0 }
                ?: primaryLineCharts.firstOrNull()?.valueFormatter?.invoke(abs(value))
                ?: ""
        }
    }
    // Places axisIndex labels on the start axis, six by default; keyed so that a new count
    // rebuilds the placer.
    val startAxisItemPlacer = remember(axisIndex) { VerticalAxis.ItemPlacer.count(count = { axisIndex }) }
    val startAxis = VerticalAxis.rememberStart(
        line = startAxisLine,
        label = startAxisLabel,
        valueFormatter = startAxisValueFormatter,
        tick = startAxisTick,
        guideline = null,
        itemPlacer = startAxisItemPlacer,
        size = BaseAxis.Size.Fixed(30f),
    )

    val endAxisLine = rememberAxisLineComponent(fill = fill(labelLineColor), thickness = 1.dp)
    val endAxisTick = rememberAxisTickComponent(fill = fill(labelLineColor), thickness = 1.dp)
    // Padding sits on the start side here and on the end side for the start axis, so each label
    // keeps its gap from the plot.
    val endAxisLabel = rememberTextComponent(
        color = thresholdLineColor,
        typeface = rememberTypeface(primaryTextStyle),
        textSize = primaryTextStyle.fontSize,
        truncateAt = TextUtils.TruncateAt.MARQUEE,
        padding = Insets(4f, 0f, 0f, 0f),
    )
    // At the lowest line value the first chart's baseline label is shown, otherwise its formatted value.
    val endAxisValueFormatter = remember(secondaryLineCharts, minLineValue) {
        // Exact Double equality means the baseline label replaces only a label that falls exactly
        // on minLineValue, the bottom of the fixed line range. Values are formatted with their
        // sign kept, unlike on the start axis.
        CartesianValueFormatter { _, value, _ ->
            secondaryLineCharts.firstOrNull()?.baselineLabel.takeIf { value == minLineValue.toDouble() }
                ?: secondaryLineCharts.firstOrNull()?.valueFormatter?.invoke(value)
                ?: ""
        }
    }
    val endAxisItemPlacer = remember(axisIndex) { VerticalAxis.ItemPlacer.count(count = { axisIndex }) }
    val endAxis = VerticalAxis.rememberEnd(
        line = endAxisLine,
        label = endAxisLabel,
        valueFormatter = endAxisValueFormatter,
        tick = endAxisTick,
        guideline = null,
        itemPlacer = endAxisItemPlacer,
        size = BaseAxis.Size.Fixed(30f),
    )

    val bottomAxisLine = rememberAxisLineComponent(fill = fill(labelLineColor), thickness = 1.dp)
    val bottomAxisLabel = rememberTextComponent(
        color = thresholdLineColor,
        typeface = rememberTypeface(primaryTextStyle),
        textSize = primaryTextStyle.fontSize,
    )
    // Aligned placement keeps the first and last lines unshifted and adds padding so the extreme
    // labels are not clipped.
    val bottomAxisItemPlacer = DelegatingItemPlacer(
        HorizontalAxis.ItemPlacer.aligned(shiftExtremeLines = false, addExtremeLabelPadding = true)
    )
    val bottomAxisValueFormatter = remember {
        // value.toInt() truncates, so x 2.0 reads BottomAxisLabelKey(2). The formatter reads the
        // model at draw time, which is why it needs no remember keys.
        CartesianValueFormatter { context, value, _ ->
            context.model.extraStore.getOrNull(BottomAxisLabelKey(value.toInt())) ?: ""
        }
    }

    // Scrolling is disabled, so all x positions have to fit in the given width. The end axis is
    // omitted whenever there are no line values.
    CartesianChartHost(
        chart = rememberCartesianChart(
            *layers.toTypedArray(),
            startAxis = startAxis,
            endAxis = if (axisALine2PlotValues.isEmpty()) null else endAxis,
            bottomAxis = HorizontalAxis.rememberBottom(
                line = bottomAxisLine,
                label = bottomAxisLabel,
                valueFormatter = bottomAxisValueFormatter,
                guideline = null,
                itemPlacer = bottomAxisItemPlacer,
            ),
            marker = rememberMarker(
                DefaultCartesianMarker.LabelPosition.AroundPoint,
                markerColor,
                secondaryTextStyle,
                Layout.Alignment.ALIGN_NORMAL,
                PaddingValues(horizontal = 4.dp, vertical = 8.dp),
                markerCount,
                rememberMarkerIndicator(),
            ),
        ),
        modelProducer = modelProducer,
        modifier = modifier,
        scrollState = rememberVicoScrollState(scrollEnabled = false),
    )
}

/**
 * Returns one PlotValues per visible spec, paired with a flat list of x indices that HeatpumpChart
 * slices per series by running offsets.
 */
@Composable
internal fun <T> mapToLineChartData(
    lineChartsSpec: List<ChartSpecification<T>>,
    plottedValues: List<T>,
): Pair<List<PlotValues<Number>>, List<Int>> {
    // A single list is shared by all specs, so the entries of each spec follow those of the
    // previous one. Example: two keepAllValues specs over 3 items give [0, 1, 2, 0, 1, 2], and the
    // series take the slices at offsets 0 and 3.
    val plottedValuesHides = mutableListOf<Int>()
    // Hidden specs are dropped completely, so they add neither a series nor any indices.
    return lineChartsSpec.filter { it.isVisible }.map { lineChart ->
        val data = plottedValues.map { lineChart.value(it) }.run {
            if (!lineChart.keepAllValues) {
                filterNotNaN(plottedValuesHides)
            } else {
                // Every index is recorded and NaN values stay in the data, keeping the index count
                // equal to the value count.
                plottedValuesHides.addAll(indices)
                this
            }
        }
        // Colours cover all plotted items even when data is filtered, so colors may be longer than
        // values; the caller reads only the first colour.
        val seriesColors = plottedValues.map { lineChart.color(it) }
        PlotValues(data, seriesColors)
    } to plottedValuesHides
}
