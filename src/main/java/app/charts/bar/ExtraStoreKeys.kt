package app.charts.bar

import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.data.ExtraStore

// Keys of the per-bar (per-point) values a chart keeps in its model's ExtraStore. Each key holds
// the item's index, which is the x position the item is plotted at, so equal indices name the
// same entry.

/** BarChart: the label under the bar. */
internal data class BottomLabelKey(val x: Int) : ExtraStore.Key<CharSequence>()

/** BarChart: the label the marker shows above the bar. */
internal data class TopLabelKey(val x: Int) : ExtraStore.Key<CharSequence>()

/** BarChart: whether the bar's bottom label is always shown. */
internal data class AlwaysVisibleKey(val x: Int) : ExtraStore.Key<Boolean>()

/** BarChart: the component the bar is drawn with (its colour, rounding and margins). */
internal data class BarKey(val x: Int) : ExtraStore.Key<LineComponent>()

/** StackedBarChart: the label the marker shows. */
internal data class PrimaryLabelKey(val x: Int) : ExtraStore.Key<CharSequence>()

/** StackedBarChart: the label under the bar. */
internal data class SecondaryLabelKey(val x: Int) : ExtraStore.Key<CharSequence>()

/** StackedBarChart: whether the bar's label is shown. */
internal data class VisibilityKey(val x: Int) : ExtraStore.Key<Boolean>()

/** Line and column charts: the label under the point. */
data class BottomAxisLabelKey(val x: Int) : ExtraStore.Key<CharSequence>()

/** Line and column charts: the label the marker shows for the point. */
data class PointLabelKey(val x: Int) : ExtraStore.Key<CharSequence>()

/** Line and column charts: whether the point is drawn. */
data class PointVisibleKey(val x: Int) : ExtraStore.Key<Boolean>()
