/*
 * Marker value formatter that reads the text for the first marker target from the model's
 * extraStore under a TopLabelKey. It fires a haptic tick each time that target moves to a new x.
 */
package app.charts.bar

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class HapticLabelFormatter(
    private val hapticState: HapticState<Int>
) : DefaultCartesianMarker.ValueFormatter {
    override fun format(
        context: CartesianDrawingContext,
        targets: List<CartesianMarker.Target>
    ): CharSequence {
        // Only the first target counts, and its x is truncated, so x 3.9 reads TopLabelKey(3). An
        // empty targets list makes first() throw.
        val key = TopLabelKey(targets.first().x.toInt())
        // HapticState compares this Int with the last one, so redrawing over the same bar does not
        // tick again.
        hapticState.setValue(key.x, HapticFeedbackType.TextHandleMove)
        return context.model.extraStore[key]
    }
}
