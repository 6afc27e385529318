package app.heatpump.performance

import app.timeperiod.SelectionEvent

/**
 * What the performance screen sends to its view model.
 */
sealed interface HeatpumpPerformanceAction {
    /** A change made in the time period selector; the selector's own event is passed on. */
    class SelectionChanged(val event: SelectionEvent) : HeatpumpPerformanceAction
}
