package krakens

/** The repository of the selected kraken. */
typealias KrakenSelectionRepository = app.kraken.selection.KrakenSelectionRepository
