/*
 * Builds a Vico DefaultCartesianMarker for the bar charts. rememberMarker first turns the label
 * padding into horizontal and vertical sums and the text style into a Typeface. It then makes a
 * rounded, shadowed label background, the label text component and a three-layer pill indicator.
 * These are wrapped in a marker subclass that reserves top chart margin so the label fits above
 * the plot. The label text itself comes from the passed ValueFormatter, which in this package may
 * be the haptic extraStore formatter.
 */
package app.charts.bar

import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.compose.common.insets
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayerDimensions
import com.patrykandpatrick.vico.core.cartesian.layer.CartesianLayerMargins
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker as g_2
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.LayeredComponent
import com.patrykandpatrick.vico.core.common.component.Component
import com.patrykandpatrick.vico.core.common.component.Shadow
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import com.patrykandpatrick.vico.core.common.shape.MarkerCorneredShape
import android.text.Layout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
private fun PaddingValues.computePadding(): Pair<Dp, Dp> {
    val direction = LocalLayoutDirection.current
    val startPadding = calculateStartPadding(direction)
    val endPadding = calculateEndPadding(direction)
    // Start and end padding are summed, as are top and bottom; PaddingValues(4.dp, 4.dp) gives
    // (8.dp, 8.dp).
    return (startPadding + endPadding) to (calculateTopPadding() + calculateBottomPadding())
}

@Composable
fun rememberMarker(
    labelPosition: g_2.LabelPosition = g_2.LabelPosition.Top,
    labelBackgroundColor: Color = Color.White,
    labelTextStyle: TextStyle = TextStyle.Default,
    labelAlignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,
    labelPadding: PaddingValues = PaddingValues(4.dp, 4.dp),
    maxLines: Int = 1,
    labelAnchor: g_2.ValueFormatter = remember { g_2.ValueFormatter.default() }
): CartesianMarker {
    // The corner is given as an absolute size of 8 (8.dp.value) with rounded treatment.
    val markerCornerShape = MarkerCorneredShape(CorneredShape.Corner.Absolute(8.dp.value, CorneredShape.CornerTreatment.Rounded))
    val markerCornerBackground = rememberShapeComponent(
        fill(labelBackgroundColor),
        markerCornerShape,
        shadow = Shadow(4f, yDp = 2f)
    )
    val (paddingHorizontal, paddingVertical) = labelPadding.computePadding()

    val labelLayout = rememberTextComponent(
        labelTextStyle.color,
        labelTextStyle.toGraphicsTypeFace(),
        labelTextStyle.fontSize,
        labelAlignment,
        lineCount = maxLines,
        padding = Insets(paddingHorizontal.value / 2, paddingVertical.value / 2),
        background = markerCornerBackground,
        minWidth = TextComponent.MinWidth.fixed(40f)
    )

    val indicatorCenter = rememberShapeComponent(fill(Color.Transparent), CorneredShape.Pill)
    val indicatorMiddle = rememberShapeComponent(shape = CorneredShape.Pill)
    val indicatorOuter = rememberShapeComponent(shape = CorneredShape.Pill)
    // This remember has no keys, so the indicator is built once from the first composition's shape
    // components.
    val indicator = remember {
        LayeredComponent(
            indicatorOuter,
            LayeredComponent(indicatorMiddle, indicatorCenter, insets(5.dp)),
            insets(10.dp)
        )
    }

    // Only a change in labelLayout or labelPosition rebuilds the marker. A different labelAnchor
    // or indicator alone keeps the existing object.
    return remember(labelLayout, labelPosition) {
        // The indicator lambda's Int argument goes to wrapMarkerValue, which ignores it and
        // returns the shared indicator.
        object : g_2(labelLayout, labelAnchor, labelPosition, { wrapMarkerValue(indicator, it) }, 0f) {

            // Reserves top margin for the label unless it is drawn around the point.
            override fun updateLayerMargins(context: CartesianMeasuringContext, layerMargins: CartesianLayerMargins, layerDimensions: CartesianLayerDimensions, model: CartesianChartModel) {
                // Converted to pixels for the current density, so at density 2 this is 7.2px.
                val baseHeight = context.dpToPx(3.6f)
                layerMargins.ensureValuesAtLeast(
                    top = (
                        if (labelPosition != g_2.LabelPosition.AroundPoint) {
                            // With density 2, a 40px label and a 4dp tick, the top margin becomes
                            // 7.2 + 40 + 8 = 55.2px. When the label is AroundPoint, only 7.2px is
                            // asked for.
                            baseHeight + (labelLayout.getHeight(context) + context.dpToPx(markerCornerShape.tickSizeDp))
                        } else baseHeight
                    )
                )
            }

        }
    }
}

// Every point uses the same indicator.
private fun wrapMarkerValue(indicator: LayeredComponent, index: Int): Component {
    return indicator
}
