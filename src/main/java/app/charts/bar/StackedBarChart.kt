/*
 * Draws a stacked column chart with Vico from a list of items and one specification per series,
 * each turning every item into a value and a fill. Labels and visibility flags are computed per
 * item index during composition, then written into the model's extra store in the same transaction
 * that sets one column series per specification. The bottom axis formatter reads the secondary
 * labels back by x index. Series are stacked in order, only the last one gets rounded top corners,
 * and a thin line marks y = 0.
 */
package app.charts.bar

import android.text.Layout
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisGuidelineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.shape.rounded
import com.patrykandpatrick.vico.core.cartesian.axis.BaseAxis
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.columnSeries
import com.patrykandpatrick.vico.core.cartesian.decoration.HorizontalLine
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.shader.ShaderProvider
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import coral.theme.CoralTheme
import kotlin.math.abs

/**
 * Every list derived below has one entry per element of plottedValues, so index i in any of them
 * refers to the same item.
 */
@Composable
internal fun <T : Any> StackedBarChart(
    plottedValues: List<T>,
    series: List<ChartSpecification<T>> = emptyList(),
    modifier: Modifier = Modifier,
    labelStyle: TextStyle = CoralTheme.typography.base,
    axisStyle: TextStyle = CoralTheme.typography.base,
    markerLines: Int = 1,
    primaryLabel: @Composable (T) -> CharSequence = { it.toString() },
    secondaryLabel: @Composable (T) -> CharSequence = { it.toString() },
    isVisible: @Composable (Int, T) -> Boolean = { _, _ -> true },
    axisIndex: Int = 3
) {
    // One theme color at three opacities: 0.75 for axis labels and the zero line, 0.25 for
    // guidelines, and full opacity for the marker.
    val seriesGreen = CoralTheme.colors.base.copy(alpha = 0.75f)
    val seriesLight = CoralTheme.colors.base.copy(alpha = 0.25f)
    val seriesBase = CoralTheme.colors.base
    // Remembered so the producer survives recomposition; the effect below pushes fresh data into
    // it.
    val chartModelProducer = remember { CartesianChartModelProducer() }

    // One PlotValues per specification; with 3 series and 5 items this yields 3 entries, each
    // holding 5 values and 5 fills.
    val plotValues = series.map {
        PlotValues(
            plottedValues.map { item -> it.value(item) },
            plottedValues.map { item -> it.fill(item) }
        )
    }

    // Computed here rather than inside the effect because the label lambdas are composable and
    // cannot run in a coroutine.
    val primaryLabels = plottedValues.map { item -> primaryLabel(item) }
    val secondaryLabels = plottedValues.map { item -> secondaryLabel(item) }

    val shouldDisplay = plottedValues.mapIndexed { index, value -> isVisible(index, value) }

    val topCorner = remember { CorneredShape.rounded(topLeft = 3.dp, topRight = 3.dp) }
    val bottomCorner = remember { CorneredShape.rounded(all = 0.dp) }

    // Labels and visibility are stored per index so the axes and the marker can look them up.
    LaunchedEffect(plotValues, primaryLabels, secondaryLabels, shouldDisplay) {
        // Extras and series are set in one transaction, so the stored labels always match the
        // series they describe.
        chartModelProducer.runTransaction {
            // The outer loop repeats the same writes once per series; with an empty series list no
            // keys are written at all.
            extras { store ->
                plotValues.forEachIndexed { _, plot ->
                    plot.values.forEachIndexed { index, _ ->
                        store[SecondaryLabelKey(index)] = secondaryLabels[index]
                        // These lookups cannot go out of range because every series holds exactly
                        // one value per plotted item.
                        store[VisibilityKey(index)] = shouldDisplay[index]
                        store[PrimaryLabelKey(index)] = primaryLabels[index]
                    }
                }
            }
            // Series keep the order of the specifications, so the first specification sits at the
            // bottom of each stack.
            columnSeries {
                plotValues.map { plot -> series(plot.values) }
            }
        }
    }

    // The component for each series is chosen from the fill of its first item only; an empty
    // plottedValues makes first() throw.
    val bars = plotValues.mapIndexed { index, item ->
        when (val v = item.fills.first()) {
            is ChartFill.Patterned -> rememberLineComponent(
                fill(
                    ShaderProvider.bitmap(
                        ContextCompat.getDrawable(LocalContext.current, v.drawable)!!.toBitmap()
                    )
                ),
                16.dp,
                when (index) {
                    // Only the topmost series gets rounded top corners; with 3 series, indices 0
                    // and 1 use square corners and index 2 uses the 3 dp top rounding.
                    plotValues.lastIndex -> topCorner
                    else -> bottomCorner
                }
            )

            is ChartFill.Unified -> rememberLineComponent(
                fill(v.color),
                16.dp,
                when (index) {
                    plotValues.lastIndex -> topCorner
                    else -> bottomCorner
                }
            )
        }
    }

    // Assigns bars[i] to series i by position.
    val legend = ColumnCartesianLayer.ColumnProvider.series(bars)

    // The merge mode lambda always yields Stacked, so columns of different series pile up instead
    // of standing side by side.
    val columnLayer = rememberColumnCartesianLayer(
        legend,
        2.dp,
        remember<(ExtraStore) -> ColumnCartesianLayer.MergeMode> { { context -> legendNone(context) } }
    )

    // The fixed width keeps the plot area from shifting as label text changes.
    val startAxisSize = BaseAxis.Size.Fixed(35.0f)
    val startAxisGuideline = rememberAxisGuidelineComponent(fill(seriesLight))
    val startItemPlacer = remember(axisIndex) {
        // The count ignores the store and always equals axisIndex, so the default places 3 labels;
        // keying remember on axisIndex rebuilds the placer when it changes.
        VerticalAxis.ItemPlacer.count(count = { context: ExtraStore -> constantIndex(axisIndex, context) })
    }
    val startAxisLabel = rememberTextComponent(
        seriesGreen,
        rememberTypeface(labelStyle),
        labelStyle.fontSize,
        truncateAt = TextUtils.TruncateAt.MARQUEE,
        padding = Insets(1.0f, 0.0f, 6.0f, 0.0f)
    )
    // Zero gets the series' own label, other values go through its formatter.
    val startAxisFormatter = remember(series) {
        // At 0.0 the first series' zeroLabel wins if it is non-null; otherwise its formatter gets
        // the absolute value, so -250.0 is formatted as 250.0. With no series or no formatter the
        // label is empty.
        CartesianValueFormatter { _, value, _ ->
            series.firstOrNull()?.zeroLabel.takeIf { value == 0.0 }
                ?: series.firstOrNull()?.valueFormatter?.invoke(abs(value))
                ?: ""
        }
    }

    val startAxis = VerticalAxis.rememberStart(
        line = null,
        label = startAxisLabel,
        valueFormatter = startAxisFormatter,
        tick = null,
        guideline = startAxisGuideline,
        itemPlacer = startItemPlacer,
        size = startAxisSize
    )

    // The bottom axis line is only drawn when some value is negative.
    val bottomAxisLine = rememberAxisGuidelineComponent(fill(seriesLight)).takeIf {
        // Checked on each recomposition; with all values at zero or above, the line is null and
        // the axis draws no line.
        plotValues.any { plot -> plot.values.any { it.toFloat() < 0.0f } }
    }
    val bottomAxisLabel = rememberTextComponent(seriesGreen, rememberTypeface(labelStyle), labelStyle.fontSize)
    val bottomItemPlacer = remember {
        // Extreme label padding is turned off, so no extra space is added at the chart edges for
        // the first and last labels.
        DelegatingItemPlacer(HorizontalAxis.ItemPlacer.aligned(addExtremeLabelPadding = false))
    }
    val bottomAxisFormatter = remember {
        // The x value is truncated to an Int and used as the item index, matching the keys written
        // in the transaction.
        CartesianValueFormatter { context, d, _ ->
            context.model.extraStore[SecondaryLabelKey(d.toInt())]
        }
    }

    val bottomAxis = HorizontalAxis.rememberBottom(
        line = bottomAxisLine,
        label = bottomAxisLabel,
        valueFormatter = bottomAxisFormatter,
        tick = null,
        guideline = null,
        itemPlacer = bottomItemPlacer
    )

    // Remembered so the horizontal line gets the same constant function on every recomposition; it
    // draws at y = 0 with a 0.5 dp stroke.
    val zeroLineY = remember<(ExtraStore) -> Double> { { 0.0 } }
    val zeroLine = rememberAxisLineComponent(fill(seriesGreen), 0.5.dp)
    val decorations = listOf(HorizontalLine(zeroLineY, zeroLine))

    // Passing false to the scroll state turns scrolling off.
    CartesianChartHost(
        rememberCartesianChart(
            columnLayer,
            startAxis = startAxis,
            bottomAxis = bottomAxis,
            marker = rememberMarker(
                DefaultCartesianMarker.LabelPosition.Top,
                seriesBase,
                axisStyle,
                Layout.Alignment.ALIGN_NORMAL,
                maxLines = markerLines,
                labelAnchor = rememberMarkerIndicator()
            ),
            decorations = decorations
        ),
        chartModelProducer,
        modifier,
        rememberVicoScrollState(false)
    )
}

/**
 * Ignores the store and always returns Stacked.
 */
private fun legendNone(context: ExtraStore): ColumnCartesianLayer.MergeMode = ColumnCartesianLayer.MergeMode.Stacked

/**
 * Ignores the store and returns the configured label count unchanged.
 */
private fun constantIndex(axisIndex: Int, context: ExtraStore): Int = axisIndex
