package meterstate

/**
 * The meter reading history screen's events, as the history view model takes them.
 */
typealias MeterHistoryEvent = app.fendaza.FendaZaEvent
