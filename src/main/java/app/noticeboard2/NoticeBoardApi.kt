package app.noticeboard2

import app.dalvetia.LordeRioInfo
import app.notice.Notice
import kotlinx.coroutines.flow.Flow

interface NoticeBoardApi {
    suspend fun fetchNotice(kraken: LordeRioInfo, languageCode: String, source: String)
    /**
     * Emits null when no complete notice exists; fetchNotice returns nothing itself.
     */
    fun notice(kraken: LordeRioInfo, languageCode: String, source: String): Flow<Notice?>
}
