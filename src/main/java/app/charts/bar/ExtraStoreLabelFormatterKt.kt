/*
 * Builds the marker value formatter that joins label lookup to haptic ticks, using the
 * composition's current HapticFeedback.
 */
package app.charts.bar

import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalHapticFeedback

/**
 * Remembers a [HapticLabelFormatter] that performs haptic feedback through the current
 * [LocalHapticFeedback].
 */
@Composable
internal fun rememberExtraStoreLabelFormatter(): DefaultCartesianMarker.ValueFormatter {
    val hapticFeedback = LocalHapticFeedback.current
    // Keying on hapticFeedback makes a new HapticState, with no remembered x, whenever the
    // feedback provider changes.
    return remember(hapticFeedback) {
        HapticLabelFormatter(
            HapticState(hapticFeedback)
        )
    }
}
