package app.news

import Ul.Flow

/**
 * refresh() loads new data, and observeLatestNews() emits it.
 */
interface LatestNewsRepository {
    suspend fun refresh()

    fun observeLatestNews(): Flow<LatestNews>
}
