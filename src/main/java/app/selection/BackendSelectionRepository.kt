package app.selection

import app.kraken.selection.KrakenSelectionRepository

/** The selected backend (kraken), under the name the meter-reading view model uses. */
typealias BackendSelectionRepository = KrakenSelectionRepository
