/*
 * Draws a generic list of items as a non-scrolling Vico column chart. Caller lambdas turn each
 * item into a value, a bar colour, top and bottom labels and an always-visible flag. A
 * LaunchedEffect writes these into the model's extra store under per-index keys, in the same
 * transaction that sets the column series. The bottom-axis formatter reads the labels back by x
 * index, so the stored indexes must line up with the series positions.
 */
package app.charts.bar

import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisGuidelineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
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
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import kotlin.math.pow
import coral.theme.CoralTheme

/**
 * Item order in plottedValues sets each bar's x index from 0. selectedIndex is used as the number
 * of labels on the start axis, and labelCount is used as the marker's maximum line count.
 */
@Composable
fun <T> BarChart(
    plottedValues: List<T>,
    measureYAxisValue: @Composable (T) -> Number,
    modifier: Modifier = Modifier,
    barColor: @Composable (T) -> Color = { CoralTheme.colors.grey36 },
    textStyle: TextStyle = CoralTheme.typography.bodyLarge,
    axisTextStyle: TextStyle = CoralTheme.typography.bodyLarge,
    labelCount: Int = 1,
    topLabel: @Composable (T) -> CharSequence = { it.toString() },
    bottomLabel: @Composable (T) -> CharSequence = { it.toString() },
    alwaysVisible: @Composable (index: Int, item: T) -> Boolean = { _, _ -> true },
    zeroLabel: CharSequence? = null,
    selectedIndex: Int = 3,
    formatValue: (Float) -> CharSequence = { it.toString() },
) {

    val colors = CoralTheme.colors
    val axisLabelColor = colors.foreground.copy(alpha = 0.75f)
    val gridColor = colors.foreground.copy(alpha = 0.25f)
    val markerColor = colors.foreground

    // The producer is remembered so that it survives recomposition, and the effect below pushes
    // new data into the same instance.
    val modelProducer = remember { CartesianChartModelProducer() }

    // These per-item lists are rebuilt on every recomposition. Because lists compare by content,
    // the effect below restarts only when a mapped value actually changes.
    val items = plottedValues.map { measureYAxisValue(it) }

    val colorList = plottedValues.map { barColor(it) }

    val primaryLabelList = plottedValues.map { topLabel(it) }

    val secondaryLabelList = plottedValues.map { bottomLabel(it) }

    val alwaysVisibleList =
        plottedValues.mapIndexed { index, item -> alwaysVisible(index, item) }

    // Positive bars are rounded at the top, negative bars at the bottom.
    val roundedTop = remember { CorneredShape.rounded(topLeft = 3.dp, topRight = 3.dp) }
    val roundedBottom = remember { CorneredShape.rounded(bottomRight = 3.dp, bottomLeft = 3.dp) }

    LaunchedEffect(items, colorList, primaryLabelList, secondaryLabelList, alwaysVisibleList) {
        // The margin on each side of a bar shrinks as the number of bars grows. For example, 8
        // items give 32.42606 / 2^(8 / 2.393803) + 0.7262815, which is about 3.92 dp.
        val spacing = items.size.paddingSize()
        modelProducer.runTransaction {
            extras { extraStore ->
                items.forEachIndexed { index, value ->
                    extraStore[BottomLabelKey(index)] = secondaryLabelList[index]
                    extraStore[AlwaysVisibleKey(index)] = alwaysVisibleList[index]
                    // The corner rounding follows the value's sign, and a value of exactly zero
                    // takes the top-rounded shape. The horizontal margin comes from spacing.
                    extraStore[BarKey(index)] = LineComponent(
                        fill = fill(colorList[index]),
                        thicknessDp = 10000f,
                        shape = if (value.toDouble() < 0.0) roundedBottom else roundedTop,
                        margins = Insets(horizontalDp = spacing, verticalDp = 0f),
                    )
                    extraStore[TopLabelKey(index)] = primaryLabelList[index]
                }
            }
            // Setting the series in the same transaction as the extras makes the chart see the
            // values and their per-index entries together.
            columnSeries { series(items) }
        }
    }

    val columnLayer = rememberColumnCartesianLayer(rememberBarColumnProvider(), 8.dp)

    val guideline = rememberAxisGuidelineComponent(fill(gridColor))
    // This is rebuilt only when selectedIndex changes, and its count lambda returns that number.
    val verticalItemPlacer = remember(selectedIndex) {
        VerticalAxis.ItemPlacer.count(count = { selectedIndex })
    }
    val verticalLabel = rememberTextComponent(
        color = axisLabelColor,
        typeface = rememberTypeface(textStyle),
        textSize = textStyle.fontSize,
        truncateAt = TextUtils.TruncateAt.MARQUEE,
        padding = Insets(1f, 0f, 6f, 0f),
    )
    // A value of zero shows zeroLabel when one is given.
    val verticalValueFormatter = remember(zeroLabel, formatValue) {
        // Only an exact 0.0 is replaced, and only when zeroLabel is not null. Otherwise the elvis
        // falls through, so 0.0 with no zeroLabel becomes formatValue(0f).
        CartesianValueFormatter { _, value, _ ->
            (if (value == 0.0) zeroLabel else null) ?: formatValue(value.toFloat())
        }
    }
    val startAxis = VerticalAxis.rememberStart(
        line = null,
        label = verticalLabel,
        valueFormatter = verticalValueFormatter,
        tick = null,
        guideline = guideline,
        itemPlacer = verticalItemPlacer,
        size = BaseAxis.Size.Fixed(35f),
    )

    // The bottom axis line is only drawn when some value is negative.
    val bottomAxisLine = rememberAxisGuidelineComponent(fill(gridColor))
        .takeIf { items.any { it.toFloat() < 0f } }
    val horizontalLabel = rememberTextComponent(
        color = axisLabelColor,
        typeface = rememberTypeface(textStyle),
        textSize = textStyle.fontSize,
    )
    // This is remembered without keys, so the same placer instance is kept for the whole life of
    // the composable.
    val horizontalItemPlacer = remember {
        BarChartItemPlacer(HorizontalAxis.ItemPlacer.aligned(addExtremeLabelPadding = false))
    }
    // The x value is truncated to an Int and used as a key into the model's extra store. Labels
    // are therefore read at draw time from whatever the latest transaction stored, even though
    // this formatter is never rebuilt.
    val horizontalValueFormatter = remember {
        CartesianValueFormatter { context, value, _ ->
            context.model.extraStore[BottomLabelKey(value.toInt())]
        }
    }
    val bottomAxis = HorizontalAxis.rememberBottom(
        line = bottomAxisLine,
        label = horizontalLabel,
        valueFormatter = horizontalValueFormatter,
        tick = null,
        guideline = null,
        itemPlacer = horizontalItemPlacer,
    )

    // The remembered lambda ignores the store and always returns 0.0, which pins the decoration to
    // the zero value on the y axis.
    val zeroLineY = remember { { _: ExtraStore -> 0.0 } }
    val zeroLine = rememberAxisLineComponent(fill(axisLabelColor), 0.5.dp)
    val decorations = listOf(HorizontalLine(y = zeroLineY, line = zeroLine))

    // Scrolling is disabled, so every bar has to fit within the width the modifier gives.
    CartesianChartHost(
        rememberCartesianChart(
            columnLayer,
            startAxis = startAxis,
            bottomAxis = bottomAxis,
            marker = rememberMarker(
                DefaultCartesianMarker.LabelPosition.AroundPoint,
                markerColor,
                axisTextStyle,
                maxLines = labelCount,
                labelAnchor = rememberMarkerValueFormatter(),
            ),
            decorations = decorations,
        ),
        modelProducer,
        modifier,
        scrollState = rememberVicoScrollState(scrollEnabled = false),
    )
}

/**
 * The result falls by half above a floor of 0.7262815 for every 2.393803 more items. A count of 0
 * gives about 33.15, and large counts approach 0.73.
 */
fun Int.paddingSize(): Float {
    return (32.42606 / 2f.pow(this.toFloat() / 2.393803f) + 0.7262815).toFloat()
}
