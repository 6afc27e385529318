package app.selection

import app.kraken.selection.KrakenSelectionRepository

/** The selected market (kraken) under the name these providers use. */
typealias AccountSelectionRepository = KrakenSelectionRepository
