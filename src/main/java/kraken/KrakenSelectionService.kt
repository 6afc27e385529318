package kraken

import app.notice.Notice
import kotlinx.coroutines.flow.Flow

/**
 * Refreshes and observes the notice of a source for the selected kraken.
 */
interface KrakenSelectionService {
    /**
     * Both calls key a notice by selected kraken, language and source.
     */
    suspend fun refreshSource(source: String)
    fun observeSource(source: String): Flow<Notice>
}
