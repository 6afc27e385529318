/*
 * Serves latest news from a content service through an Apollo client. refreshLatestNews forces a
 * network fetch, and observeLatestNews watches only the normalized cache. Both build the query
 * from buildUrl with the same arguments, so they target the same cached query, and each response
 * is mapped to LatestNews.
 */
package latestnews.service

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.content.GetLatestNewsQuery
import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import apollo.errors.awaitData
import app.news.LatestNews
import app.news.LatestNewsApiService
import app.urls.ServicePathProvider

class LatestNewsAPIServiceImpl(
    private val storyblokClient: ApolloClient,
    private val storyBlokSlugBuilder: ServicePathProvider,
) : LatestNewsApiService {

    /**
     * Maps every response from the cache watch to LatestNews. dataAssertNoErrors throws when the
     * response carries errors or no data, and that exception ends the collection.
     */
    private inner class LatestNewsFlow(
        private val upstream: Flow<ApolloResponse<GetLatestNewsQuery.Data>>,
    ) : Flow<LatestNews> {
        override suspend fun collect(collector: FlowCollector<LatestNews>) {
            upstream.collect { response ->
                val data = response.dataAssertNoErrors
                val latestNews = data.toLatestNews()
                collector.emit(latestNews)
            }
        }
    }

    override suspend fun refreshLatestNews(
        kraken: LordeRioInfo,
        languageCode: String,
    ) {
        // NetworkOnly skips reading the cache and always goes to the server, while awaitData
        // suspends until the data arrives.
        val data = storyblokClient.query(GetLatestNewsQuery(buildUrl(kraken, languageCode)))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .awaitData()
        data.toLatestNews()
    }

    override fun observeLatestNews(kraken: LordeRioInfo, languageCode: String): Flow<LatestNews> {
        // CacheOnly together with watch emits whenever the cached result for this query changes
        // and never triggers a network request itself.
        val upstream = storyblokClient.query(GetLatestNewsQuery(buildUrl(kraken, languageCode)))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()

        return LatestNewsFlow(upstream)
    }

    /**
     * If the base path returned is P, the result is P/latest-news. A null languageCode is passed
     * straight to the path provider.
     */
    fun buildUrl(kraken: LordeRioInfo, languageCode: String?): String =
        storyBlokSlugBuilder.buildServicePath(kraken, languageCode) + "/latest-news"
}
