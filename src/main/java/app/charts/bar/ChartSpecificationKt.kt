package app.charts.bar

import androidx.compose.runtime.Composable

// The names the stacked bar chart reads a series specification by.

/** The value plotted for an item. */
internal val <T> ChartSpecification<T>.value: @Composable (T) -> Number
    get() = measureYAxisValue

/** The start axis label at zero: the unit. */
internal val <T> ChartSpecification<T>.zeroLabel: CharSequence?
    get() = yAxisUnitLabel

/** Formats a start axis value. */
internal val <T> ChartSpecification<T>.valueFormatter: (Double) -> CharSequence
    get() = yAxisValueLabel

/** The plotted values of a series. */
internal val <T> PlotValues<T>.values: List<T>
    get() = series
