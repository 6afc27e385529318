/*
 * Declares access to a notice board keyed by kraken, language code and source: a suspending fetch,
 * plus a flow of the current notice that may be null.
 */
package app.noticeboard2

import app.dalvetia.LordeRioInfo
import app.notice.Notice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

interface NoticeBoardApi {
    suspend fun fetchNotice(kraken: LordeRioInfo, languageCode: String, source: String)
    fun notice(kraken: LordeRioInfo, languageCode: String, source: String): Flow<Notice?>

    /** The notices of [notice], skipping the times no complete notice exists. */
    fun observeNotice(kraken: LordeRioInfo, languageCode: String, source: String): Flow<Notice> =
        notice(kraken, languageCode, source).filterNotNull()
}
