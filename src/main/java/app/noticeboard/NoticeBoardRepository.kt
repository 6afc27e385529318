package app.noticeboard

import kraken.KrakenSelectionService

/**
 * Refreshes and observes the notice for a source, for the selected kraken and language.
 */
typealias NoticeBoardRepository = KrakenSelectionService
