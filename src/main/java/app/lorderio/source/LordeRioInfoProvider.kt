package app.lorderio.source

import app.kraken.selection.KrakenSelectionRepository

/** Gives the selected market (kraken): the app's market selection under the name the settings view state uses. */
typealias LordeRioInfoProvider = KrakenSelectionRepository
