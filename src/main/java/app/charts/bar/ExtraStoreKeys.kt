package app.charts.bar

import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore

// Keys of the per-bar (per-point) values a chart keeps in its model's ExtraStore. Each key holds
// the item's index, which is the x position the item is plotted at, so equal indices name the
// same entry.

/** BarChart: the label under the bar. */
internal data class BottomLabelKey(val x: Int) : ExtraStore.Key<CharSequence>()

/** BarChart: the label the marker shows above the bar. */
data class TopLabelKey(val x: Int) : ExtraStore.Key<CharSequence>()

/** BarChart: whether the bar's bottom label is always shown; the same key as [PointVisibleKey]. */
internal typealias AlwaysVisibleKey = PointVisibleKey

/** BarChart: the component the bar is drawn with (its colour, rounding and margins). */
internal data class BarKey(val x: Int) : ExtraStore.Key<LineComponent>()

/** StackedBarChart: the label the marker shows; the same key as [TopLabelKey], which the marker's formatter reads. */
internal typealias PrimaryLabelKey = TopLabelKey

/** StackedBarChart: the label under the bar. */
internal data class SecondaryLabelKey(val x: Int) : ExtraStore.Key<CharSequence>()


/** Line and column charts: the label under the point. */
data class BottomAxisLabelKey(val x: Int) : ExtraStore.Key<CharSequence>()

/** Line and column charts: the label the marker shows for the point; the same key as [TopLabelKey]. */
typealias PointLabelKey = TopLabelKey

/** Line and column charts: whether the point is drawn. */
data class PointVisibleKey(val x: Int) : ExtraStore.Key<Boolean>()

/**
 * StackedBarChart: whether the bar's label is shown. The same key as [PointVisibleKey], so the
 * label filter of [DelegatingAxisLabelStrategy] reads it for both kinds of chart.
 */
internal typealias VisibilityKey = PointVisibleKey

/** The key [DelegatingAxisLabelStrategy] reads to decide whether an x value gets its label. */
internal typealias ChartInterval = PointVisibleKey
