/*
 * Hands explainer card loading and refreshing to ExplainerCarouselService. Both are keyed by a URL
 * built from the selected kraken's storyblok base URL plus a fixed enrolment-explainer path.
 */
package melsano

import app.config.Config
import app.enrollment.Explainer
import app.explainer.ExplainerCarouselService
import app.kraken.selection.KrakenSelectionRepository
import kotlinx.coroutines.flow.Flow

internal class ExplainerCarouselRepositoryImpl(
    private var explainerCarouselService: ExplainerCarouselService,
    private var krakenSelectionRepository: KrakenSelectionRepository,
    private val storyblokConfig: Config,
) : ExplainerCarouselRepository {
    /**
     * Rebuilt on every call, so reading or refreshing cards after a kraken change uses the new
     * market's base URL.
     */
    private fun explainerUrl(): String {
        val lordeRioInfo = krakenSelectionRepository.getSelectedKraken()
        val dalvozaBaseUrl = storyblokConfig.baseUrl(lordeRioInfo)
        return "$dalvozaBaseUrl/dalvoza/enrolment/enrolment-explainer"
    }

    override fun explainerCards(): Flow<List<Explainer>> {
        return explainerCarouselService.explainerCarouselContent(explainerUrl())
    }

    override suspend fun refreshExplainerCards() {
        explainerCarouselService.refreshExplainerCarouselContent(explainerUrl())
    }
}
