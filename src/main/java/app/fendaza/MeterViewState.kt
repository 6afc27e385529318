package app.fendaza

/**
 * A meter as the history view model handles it.
 */
typealias MeterViewState = FendaZaMeterViewState
