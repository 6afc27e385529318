package dalvoza.viewmodel

import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import kraken.KrakenSelectionService

/** The notice-board source of the rewards hub. */
internal const val DALVOZA_NOTICE_SOURCE = "dalvoza"

/**
 * Refreshes the rewards hub's notice. A failure is reported and the last notice stays.
 */
internal suspend fun fetchNoticeBoard(logger: AppLogger, krakenSelectionService: KrakenSelectionService) {
    try {
        krakenSelectionService.refreshSource(DALVOZA_NOTICE_SOURCE)
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}
