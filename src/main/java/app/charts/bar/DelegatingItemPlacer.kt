package app.charts.bar

/**
 * The bottom-axis item placer the charts use: it passes every call to its delegate and shows only
 * the labels whose x value is marked visible in the model's extras.
 */
internal typealias DelegatingItemPlacer = DelegatingAxisLabelStrategy

/** The bar chart's bottom-axis item placer: labels only the bars marked [AlwaysVisibleKey]. */
internal typealias BarChartItemPlacer = DelegatingAxisLabelStrategy
