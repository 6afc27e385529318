package usage.viewmodel

import app.energy.meter.MeterPointId

/**
 * What a live usage chart hears from its card: the card passes its live-chart actions on as these
 * events, and the chart's view model reads them.
 */
sealed interface LiveUsageEvent {
    /**
     * The cost toggle of the live readings of the meter [meterId] was switched.
     */
    data class Reading(val meterId: MeterPointId) : LiveUsageEvent
}

/** The live usage events as the card view model passes them to the live chart. */
typealias LiveChartAction = LiveUsageEvent

/** The live usage events as the card's UI sends them (wrapped in an ActionEvent). */
typealias CardAction = LiveUsageEvent
