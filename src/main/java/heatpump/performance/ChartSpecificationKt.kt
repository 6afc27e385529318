package heatpump.performance

import androidx.compose.runtime.Composable

// The names the chart reads a specification by.

/** The y value plotted for an item. */
val <T> ChartSpecification<T>.value: @Composable (T) -> Number
    get() = measureYAxisValue

/** Whether the series is drawn at all. */
val <T> ChartSpecification<T>.isVisible: Boolean
    get() = showGraph

/** With this set, items without data (NaN) stay in the series instead of being dropped. */
val <T> ChartSpecification<T>.keepAllValues: Boolean
    get() = plotEmptyData

/** The axis label shown at the baseline: the unit. */
val <T> ChartSpecification<T>.baselineLabel: CharSequence?
    get() = yAxisUnitLabel

/** Formats an axis value. */
val <T> ChartSpecification<T>.valueFormatter: (Double) -> CharSequence
    get() = yAxisValueLabel

/** The plotted values of a series. */
val <T> PlotValues<T>.values: List<T>
    get() = series

/** The lower and upper bounds of the y axis for these values; see [computeYRange]. */
fun calculateMinMax(values: List<Number>): Pair<Float, Float> = values.computeYRange()
