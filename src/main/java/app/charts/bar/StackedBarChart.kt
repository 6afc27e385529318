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
import androidx.core.graphics.drawable.toBitmap
import coral.theme.CoralTheme
import kotlin.math.abs

/**
 * Every series is read once per plotted item, so all value and fill lists match plottedValues in
 * length and order. With a non-empty series list, plottedValues must not be empty, because each
 * bar style reads the first fill.
 */
@Composable
fun <T : Any> StackedBarChart(
    plottedValues: List<T>,
    series: List<BillingViewState2<T>> = emptyList(),
    modifier: Modifier = Modifier,
    labelStyle: TextStyle = CoralTheme.typography.base,
    axisStyle: TextStyle = CoralTheme.typography.base,
    markerLines: Int = 1,
    primaryLabel: @Composable (T) -> CharSequence = { it.toString() },
    secondaryLabel: @Composable (T) -> CharSequence = { it.toString() },
    isVisible: @Composable (Int, T) -> Boolean = { _, _ -> true },
    axisIndex: Int = 3
) {
    val seriesGreen = CoralTheme.colors.base.copy(alpha = 0.75f)
    val seriesLight = CoralTheme.colors.base.copy(alpha = 0.25f)
    val seriesBase = CoralTheme.colors.base
    val chartModelProducer = remember { Wb.c_2() }

    val plotValues = series.map {
        PlotValues(
            plottedValues.map { item -> it.value(item) },
            plottedValues.map { item -> it.fill(item) }
        )
    }

    // The label and visibility lambdas are composable, so they are resolved here during
    // composition. The effect below only sees plain lists and restarts when any of them changes.
    val primaryLabels = plottedValues.map { item -> primaryLabel(item) }
    val secondaryLabels = plottedValues.map { item -> secondaryLabel(item) }

    val shouldDisplay = plottedValues.mapIndexed { index, value -> isVisible(index, value) }

    val topCorner = remember { Tb.a_2.g(ec.a_2.f, 3.dp, 3.dp) }
    val bottomCorner = remember { Tb.a_2.e(ec.a_2.f, 0.dp) }

    // Labels and visibility are stored per index so the axes and the marker can look them up.
    LaunchedEffect(plotValues, primaryLabels, secondaryLabels, shouldDisplay) {
        // Keys are the item index, which is the x position each bar is plotted at. Every series
        // writes the same entries for the same index.
        chartModelProducer.m { transaction ->
            transaction.c { store ->
                plotValues.forEachIndexed { _, plot ->
                    plot.values.forEachIndexed { index, _ ->
                        store.g(SecondaryLabelKey(index), secondaryLabels[index])
                        store.g(VisibilityKey(index), shouldDisplay[index])
                        store.g(PrimaryLabelKey(index), primaryLabels[index])
                    }
                }
            }
            Wb.l_2.a(transaction) { builder ->
                plotValues.map { plot -> builder.b(plot.values) }
            }
        }
    }

    // Each series is styled from its first item's fill only. Only the last series gets the 3.dp
    // corners from topCorner, and the rest use 0.dp.
    val bars = plotValues.mapIndexed { index, item ->
        when (val v = item.fills.first()) {
            is BarFill.PatternedFill -> Sb.a_2.a(
                Rb.a_2.a(
                    dc.b_2.a.b(
                        i2.b_2.e(LocalContext.current, v.pattern)!!.toBitmap()
                    )
                ),
                16.dp,
                when (index) {
                    plotValues.lastIndex -> topCorner
                    else -> bottomCorner
                }
            )

            is BarFill.UnifiedFill -> Sb.a_2.a(
                Rb.a_2.b(v.color),
                16.dp,
                when (index) {
                    plotValues.lastIndex -> topCorner
                    else -> bottomCorner
                }
            )
        }
    }

    val legend = Yb.g_2.a_2.a.a(bars)

    val columnLayer = Qb.b_2.d(
        legend,
        2.dp,
        remember<(cc.e_2) -> Yb.g_2.b_2> { { context -> legendNone(context) } }
    )

    val startAxisSize = Vb.e_2.a_2.c_2(35.0f)
    val startAxisGuideline = Ob.a_2.a(Rb.a_2.b(seriesLight))
    val startItemPlacer = remember(axisIndex) {
        Vb.m_2.c_2.a_6.b { context: cc.e_2 -> constantIndex(axisIndex, context) }
    }
    val startAxisLabel = Sb.a_2.c(
        seriesGreen,
        rememberTypeface(labelStyle),
        labelStyle.fontSize,
        truncateAt = TextUtils.TruncateAt.MARQUEE,
        padding = ac.k_2(1.0f, 0.0f, 6.0f, 0.0f)
    )
    // Zero gets the series' own label, other values go through its formatter.
    val startAxisFormatter = remember(series) {
        // Negative values are formatted by absolute value, so -50 and 50 get the same label. A
        // null zeroLabel falls through to the formatter, and with no series or no formatter the
        // label is empty.
        Wb.h_2 { _, value, _ ->
            series.firstOrNull()?.zeroLabel.takeIf { value == 0.0 }
                ?: series.firstOrNull()?.valueFormatter?.invoke(abs(value))
                ?: ""
        }
    }

    val startAxis = Ob.d_2.b(
        Vb.m_2.r,
        line = null,
        label = startAxisLabel,
        valueFormatter = startAxisFormatter,
        tick = null,
        guideline = startAxisGuideline,
        itemPlacer = startItemPlacer,
        size = startAxisSize
    )

    // The bottom axis line is only drawn when some value is negative.
    val bottomAxisLine = Ob.a_2.a(Rb.a_2.b(seriesLight)).takeIf {
        // Zero counts as non-negative here.
        plotValues.any { plot -> plot.values.any { it.toFloat() < 0.0f } }
    }
    val bottomAxisLabel = Sb.a_2.c(seriesGreen, rememberTypeface(labelStyle), labelStyle.fontSize)
    val bottomItemPlacer = remember {
        DelegatingItemPlacer(Vb.i_2.b_2.a.d(addExtremeLabelPadding = false))
    }
    val bottomAxisFormatter = remember {
        // The x value is the item index, truncated to Int, so this reads the secondary label
        // stored for that index.
        Wb.h_2 { context, d, _ ->
            context.getModel().b().b(SecondaryLabelKey(d.toInt()))
        }
    }

    val bottomAxis = Ob.c_2.a(
        Vb.i_2.o,
        line = bottomAxisLine,
        label = bottomAxisLabel,
        valueFormatter = bottomAxisFormatter,
        tick = null,
        guideline = null,
        itemPlacer = bottomItemPlacer
    )

    // The line is fixed at y = 0 whatever the data.
    val zeroLineY = remember<(cc.e_2) -> Double> { { 0.0 } }
    val zeroLine = Ob.a_2.c(Rb.a_2.b(seriesGreen), 0.5.dp)
    val decorations = listOf(Xb.c_2(zeroLineY, zeroLine))

    Nb.g_2.g(
        Nb.j_2.c(
            columnLayer,
            startAxis = startAxis,
            bottomAxis = bottomAxis,
            marker = rememberChartMarker(
                MarkerPosition.Top,
                seriesBase,
                axisStyle,
                Layout.Alignment.ALIGN_NORMAL,
                maxLines = markerLines,
                indicator = rememberMarkerIndicator()
            ),
            decorations = decorations
        ),
        chartModelProducer,
        modifier,
        Nb.G_2.b(false)
    )
}

private fun legendNone(context: cc.e_2): Yb.g_2.b_2 = Yb.g_2.b_2.c_2.b

/**
 * The context is ignored, so the placer always uses axisIndex.
 */
private fun constantIndex(axisIndex: Int, context: cc.e_2): Int = axisIndex
