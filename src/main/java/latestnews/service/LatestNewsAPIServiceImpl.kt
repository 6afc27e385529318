package latestnews.service

import L4.b_2
import M4.e_2
import S4.e
import S4.j_2
import S4.y
import app.content.GetLatestNewsQuery
import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.awaitData
import news.LatestNews
import app.news.LatestNewsApiService
import app.urls.ServicePathProvider

class LatestNewsAPIServiceImpl(
    private val storyblokClient: b_2,
    private val storyBlokSlugBuilder: ServicePathProvider,
) : LatestNewsApiService {

    private inner class LatestNewsFlow(
        private val upstream: Flow<e_2<GetLatestNewsQuery.Data>>,
    ) : Flow<LatestNews> {
        override suspend fun collect(collector: FlowCollector<LatestNews>) {
            // One LatestNews is emitted per upstream response, and a missing payload still yields
            // one with empty posts.
            upstream.collect { response ->
                val data = response.a()
                val latestNews = data.toLatestNews()
                collector.emit(latestNews)
            }
        }
    }

    override suspend fun fetchLatestNews(
        kraken: LordeRioInfo,
        languageCode: String,
    ) {
        // NetworkOnly skips any cached copy here, while latestNews reads with CacheOnly and makes
        // no network request.
        val data = storyblokClient.n0(GetLatestNewsQuery(buildUrl(kraken, languageCode)))
            .e(j_2.NetworkOnly)
            .awaitData()
        data.toLatestNews()
    }

    override fun latestNews(kraken: LordeRioInfo, languageCode: String): Flow<LatestNews> {
        val upstream = storyblokClient.n0(GetLatestNewsQuery(buildUrl(kraken, languageCode)))
            .e(j_2.CacheOnly)
            .y()

        return LatestNewsFlow(upstream)
    }

    /**
     * Both fetch paths build the URL here, so the network fetch and the cache read use the same
     * query.
     */
    fun buildUrl(kraken: LordeRioInfo, languageCode: String?): String =
        storyBlokSlugBuilder.buildServicePath(kraken, languageCode) + "/latest-news"
}
