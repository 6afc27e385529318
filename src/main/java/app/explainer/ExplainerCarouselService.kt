package app.explainer

import app.enrollment.Explainer
import kotlinx.coroutines.flow.Flow

/**
 * This service is used to fetch the explainer carousel content.
 */
interface ExplainerCarouselService {
    /**
     * Reflects the local cache, so it emits again after refreshExplainerCarouselContent stores new
     * content for the same slug.
     */
    fun explainerCarouselContent(slug: String): Flow<List<Explainer>>

    /**
     * Fetches the given [slug]'s [ExplainerCarouselData] from a network endpoint and inserts it into the local cache. Collecting
     * the flow returned by [explainerCarouselContent] will reflect these changes.
     */
    suspend fun refreshExplainerCarouselContent(slug: String)
}
