package app.backend.selection

import app.kraken.selection.KrakenSelectionRepository

/** The selected market (kraken) under the name these providers use. */
typealias BackendSelectionRepository = KrakenSelectionRepository
