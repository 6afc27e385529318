package app.explainer

import L4.b_2
import S4.e
import S4.j_2
import S4.y
import app.content.ExplainerCarouselQuery
import app.enrollment.Explainer
import apollo.errors.c
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * @see ExplainerCarouselService
 */
internal class StoryblokExplainerCarouselService(
    private val storyBlokClient: b_2
) : ExplainerCarouselService {
    /**
     * Reads with the CacheOnly policy, so nothing is fetched here. Pages that are not a list map
     * to an empty list.
     */
    override fun explainerCarouselContent(slug: String): Flow<List<Explainer>> =
        storyBlokClient.n0(ExplainerCarouselQuery(slug))
            .e(j_2.CacheOnly)
            .y()
            .map { response ->
                response.a().toExplainerItems()
            }

    /**
     * Uses the NetworkOnly policy. The interface contract says the result lands in the cache
     * observed above.
     */
    override suspend fun refreshExplainerCarouselContent(slug: String) {
        storyBlokClient.n0(ExplainerCarouselQuery(slug))
            .e(j_2.NetworkOnly)
            .c()
    }
}
