package app.charts.bar

import Rb.a
import Rb.b
import Sb.b
import Sb.c
import Tb.d
import Zb.g_2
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

/**
 * Returns (start + end, top + bottom). Start and end are resolved for the current layout
 * direction, so the sums match in either direction. PaddingValues(4.dp, 4.dp) gives (8.dp, 8.dp).
 */
@Composable
private fun PaddingValues.computePadding(): Pair<Dp, Dp> {
    val direction = LocalLayoutDirection.current
    val startPadding = calculateStartPadding(direction)
    val endPadding = calculateEndPadding(direction)
    return (startPadding + endPadding) to (calculateTopPadding() + calculateBottomPadding())
}

@Composable
fun rememberMarker(
    labelPosition: g_2.b_2 = g_2.b_2.Top,
    labelBackgroundColor: Color = Color.j(),
    labelTextStyle: TextStyle = TextStyle.Default,
    labelAlignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,
    labelPadding: PaddingValues = PaddingValues(4.dp, 4.dp),
    maxLines: Int = 1,
    labelAnchor: g_2.c_2 = remember { g_2.c_2.b() }
): Zb.b_2 {
    val markerCornerShape = d(ec.a_2.b_2.a_3(8.dp.value, ec.a_2.d_2.e()))
    val markerCornerBackground = b(
        b(labelBackgroundColor),
        markerCornerShape,
        shadow = bc.c_2(4f, dy = 2f)
    )
    // These sums are passed on below as raw dp numbers through .value, not as pixels.
    val (paddingHorizontal, paddingVertical) = labelPadding.computePadding()

    val labelLayout = c(
        labelTextStyle.color,
        labelTextStyle.toGraphicsTypeFace(),
        labelTextStyle.fontSize,
        labelAlignment,
        lineCount = maxLines,
        padding = b(paddingHorizontal.value, paddingVertical.value),
        background = markerCornerBackground,
        minWidth = bc.g_2.b_2.a(40f)
    )

    val indicatorCenter = b(b(Color.h()), ec.a_2.a())
    val indicatorMiddle = b(shape = ec.a_2.a())
    val indicatorOuter = b(shape = ec.a_2.a())
    val indicator = remember {
        ac.l_2(
            indicatorOuter,
            ac.l_2(indicatorMiddle, indicatorCenter, a(5.dp)),
            a(10.dp)
        )
    }

    // Keyed on labelLayout and labelPosition, so a new marker object is built only when one of
    // these changes.
    return remember(labelLayout, labelPosition) {
        object : g_2(labelLayout, labelAnchor, labelPosition, { wrapMarkerValue(indicator, it) }, 0f) {

            // Reserves top margin for the label unless it is drawn around the point.
            override fun k(context: Ub.i_2, layerMargins: Yb.e_2, layerDimensions: Yb.c_2, model: Wb.b_2) {
                // Without AroundPoint, the label sits above the point, so the margin adds the
                // label height and markerCornerShape.h() to the base.
                val baseHeight = context.b(3.6f)
                layerMargins.f(
                    top = context.b(
                        if (labelPosition != g_2.b_2.AroundPoint) {
                            baseHeight + (labelLayout.k(context) + context.b(markerCornerShape.h()))
                        } else baseHeight
                    )
                )
            }

        }
    }
}

// Every point uses the same indicator.
private fun wrapMarkerValue(indicator: ac.l_2, index: Int): bc.a_2 {
    // The index is ignored.
    return indicator
}
