/*
 * A bar is filled either with a pattern drawable given as an Int or with one solid Color.
 */
package app.charts.bar

import androidx.compose.ui.graphics.Color

sealed interface ChartFill {
    data class Patterned(val drawable: Int) : ChartFill

    data class Unified(val color: Color) : ChartFill
}
