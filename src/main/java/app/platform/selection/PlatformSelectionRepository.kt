package app.platform.selection

import app.kraken.selection.KrakenSelectionRepository

/** The selected market (kraken) under the name these classes use. */
typealias PlatformSelectionRepository = KrakenSelectionRepository
