/*
 * Serves explainer carousel content for a slug from the Apollo normalized cache and refreshes that
 * cache from the network. The watching flow only reads the cache, while the refresh only hits the
 * network and stores its result in the same cache. Content therefore appears once a refresh has
 * run for that slug or matching data was already cached.
 */
package app.explainer

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.content.ExplainerCarouselQuery
import app.enrollment.Explainer
import apollo.errors.c
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * @see ExplainerCarouselService
 */
internal class StoryblokExplainerCarouselService(
    private val storyBlokClient: ApolloClient
) : ExplainerCarouselService {
    /**
     * A response that carries GraphQL errors makes dataAssertNoErrors throw, which ends the flow.
     */
    override fun explainerCarouselContent(slug: String): Flow<List<Explainer>> =
        storyBlokClient.query(ExplainerCarouselQuery(slug))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            // A cache miss is skipped; the watch emits again once the refresh fills the cache.
            .filter { it.data != null }
            .map { response ->
                response.dataAssertNoErrors.toExplainerItems()
            }

    /**
     * Uses the same query and slug as explainerCarouselContent, so the network result lands in the
     * cache entries that flow watches.
     */
    override suspend fun refreshExplainerCarouselContent(slug: String) {
        storyBlokClient.query(ExplainerCarouselQuery(slug))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .c()
    }
}
