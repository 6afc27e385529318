package app.threeds.ui

import resources.Spacing

/**
 * Row and column spacing taken from the shared Spacing resources.
 */
object ViewSpacing {
    val rowSpacing = Spacing.row

    val columnSpacing = Spacing.column
}
