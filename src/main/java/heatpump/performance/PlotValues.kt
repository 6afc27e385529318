/*
 * Pairs a plotted series with its colors, kept as separate lists.
 */
package heatpump.performance

import androidx.compose.ui.graphics.Color

data class PlotValues<T>(
    val series: List<T>,
    val colors: List<Color>
)
