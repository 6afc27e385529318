package selection

/** The repository of the selected kraken, under the name the direct debit factories use. */
typealias SelectionRepository = app.kraken.selection.KrakenSelectionRepository
