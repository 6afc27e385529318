package app.selection

import app.kraken.selection.KrakenSelectionRepository

/** The selected market (kraken) under the name these screens use. */
typealias SelectionRepository = KrakenSelectionRepository
