package app.charts.bar

import androidx.compose.runtime.Composable
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker

/**
 * The marker's value formatter: it shows the label stored under [TopLabelKey] for the marked x
 * value, with haptic feedback when the marked item changes.
 */
@Composable
internal fun rememberMarkerIndicator(): DefaultCartesianMarker.ValueFormatter = rememberExtraStoreLabelFormatter()

/** The same formatter as [rememberMarkerIndicator], for the bar chart's marker. */
@Composable
internal fun rememberMarkerValueFormatter(): DefaultCartesianMarker.ValueFormatter = rememberExtraStoreLabelFormatter()
