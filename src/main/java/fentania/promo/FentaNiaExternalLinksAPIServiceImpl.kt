package fentania.promo

import L4.b_2
import S4.e
import S4.j_2
import S4.y
import app.dalvetia.LordeRioInfo
import app.graphql.model.GetFentaNiaExternalLinksQuery
import app.kraken.localization.LocalizedTextSource
import app.tormevik.model.FentaNiaExternalLinks
import app.urls.ServicePathProvider
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Cache-only reads in getLinks see only what fetchLinks stored, so both must build the same query
 * from the same URL.
 */
class FentaNiaExternalLinksAPIServiceImpl(
    private val storyBlokClient: b_2,
    private val storyBlokSlugBuilder: ServicePathProvider,
) : LocalizedTextSource {

    // Reads from the cache only; fetchLinks fills the cache from the network.
    override fun getLinks(kraken: LordeRioInfo, languageCode: String): Flow<FentaNiaExternalLinks?> {

        val url = buildLinksUrl(kraken, languageCode)
        val query = GetFentaNiaExternalLinksQuery(url = url)
        return storyBlokClient.n0(query)
            .e(j_2.CacheOnly)
            .y()
            .map { response ->
                val data = response.c
                data?.toExternalLinks()
            }
    }

    /**
     * The mapped result is discarded. Only the network request matters here, since it fills what
     * getLinks later reads.
     */
    override suspend fun fetchLinks(kraken: LordeRioInfo, languageCode: String) {
        val url = buildLinksUrl(kraken, languageCode)
        val query = GetFentaNiaExternalLinksQuery(url = url)
        storyBlokClient.n0(query)
            .e(j_2.NetworkOnly)
            .await()
            .toExternalLinks()
    }

    /**
     * For a service path P, the URL is "P/io/external-links".
     */
    fun buildLinksUrl(kraken: LordeRioInfo, languageCode: String?): String {
        val servicePath = storyBlokSlugBuilder.buildServicePath(kraken, languageCode)
        return "$servicePath/io/external-links"
    }
}
