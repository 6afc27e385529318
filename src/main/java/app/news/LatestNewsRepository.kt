/*
 * Exposes refreshing and observing news without callers supplying platform or language.
 */
package app.news

import kotlinx.coroutines.flow.Flow

interface LatestNewsRepository {
    suspend fun refresh()

    fun observeLatestNews(): Flow<LatestNews>
}
