/*
 * Forwards both calls to the notice board API. Each call pairs the given source with the currently
 * selected kraken and the language fixed at construction.
 */
package kraken

import app.kraken.selection.KrakenSelectionRepository
import app.noticeboard2.NoticeBoardApi
import app.notice.Notice
import kotlinx.coroutines.flow.Flow

class KrakenSelectionServiceImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val apiService: NoticeBoardApi,
    private val language: String,
) : KrakenSelectionService {
    override suspend fun refreshSource(source: String) {
        // The return value of fetchNotice is ignored, and any exception it throws reaches the
        // caller.
        apiService.fetchNotice(
            krakenSelectionRepository.getSelectedKraken(),
            language,
            source
        )
    }

    /**
     * getSelectedKraken runs once, when observeSource is called. That result is what the API
     * receives.
     */
    override fun observeSource(source: String): Flow<Notice> =
        apiService.observeNotice(krakenSelectionRepository.getSelectedKraken(), language, source)
}
