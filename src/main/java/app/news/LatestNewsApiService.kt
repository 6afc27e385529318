/*
 * Declares a refresh call and a Flow of news, both keyed by platform info and language code.
 */
package app.news

import kotlinx.coroutines.flow.Flow
import app.dalvetia.LordeRioInfo

interface LatestNewsApiService {
    suspend fun refreshLatestNews(
        kraken: LordeRioInfo,
        languageCode: String,
    )

    fun observeLatestNews(
        kraken: LordeRioInfo,
        languageCode: String,
    ): Flow<LatestNews>
}
