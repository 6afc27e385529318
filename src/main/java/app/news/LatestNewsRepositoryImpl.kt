/*
 * Fills in the selected platform and the fixed language before delegating both operations to
 * LatestNewsApiService.
 */
package app.news

import kotlinx.coroutines.flow.Flow
import app.platform.selection.PlatformSelectionRepository

class LatestNewsRepositoryImpl(
    private val krakenSelectionRepository: PlatformSelectionRepository,
    private val apiService: LatestNewsApiService,
    private val language: String,
) : LatestNewsRepository {
    override suspend fun refresh() {
        apiService.refreshLatestNews(krakenSelectionRepository.getSelectedPlatform(), language)
    }

    override fun observeLatestNews(): Flow<LatestNews> {
        // The platform is read once, when the Flow is created, so a later platform change does not
        // affect an existing Flow.
        return apiService.observeLatestNews(krakenSelectionRepository.getSelectedPlatform(), language)
    }
}
