package app.navigation16

import app.resources.R

/**
 * The drawable resources of the usage cards, by the names they use.
 */
object AppDrawables {
    val BarChart: Int = R.drawable.ic_bar_chart
}
