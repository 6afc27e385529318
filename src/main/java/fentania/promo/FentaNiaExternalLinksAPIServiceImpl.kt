/*
 * Serves localized external links through a GraphQL client with a normalized cache. observeTexts
 * watches the cache only and never goes to the network. fetchTexts runs a network-only query, and
 * the client writes its response into that cache, so a watcher on the same slug then emits mapped
 * links. Both methods build their slug with buildLinksUrl, so they meet on one cache entry.
 * Callers must run fetchTexts before observers can see links.
 */
package fentania.promo

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.dalvetia.LordeRioInfo
import app.graphql.model.GetFentaNiaExternalLinksQuery
import app.kraken.localization.LocalizedTextSource
import app.tormevik.model.FentaNiaExternalLinks
import app.urls.ServicePathProvider
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FentaNiaExternalLinksAPIServiceImpl(
    private val storyBlokClient: ApolloClient,
    private val storyBlokSlugBuilder: ServicePathProvider,
) : LocalizedTextSource {

    // Reads from the cache only; fetchLinks fills the cache from the network.
    override fun observeTexts(kraken: LordeRioInfo, languageCode: String): Flow<FentaNiaExternalLinks?> {

        // This must equal the slug built in fetchTexts; a different slug would be a different
        // cache key, and the watcher would never see the fetched data.
        val url = buildLinksUrl(kraken, languageCode)
        val query = GetFentaNiaExternalLinksQuery(slug = url)
        return storyBlokClient.query(query)
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                val data = response.data
                data?.toExternalLinks()
            }
    }

    override suspend fun fetchTexts(kraken: LordeRioInfo, languageCode: String) {
        val url = buildLinksUrl(kraken, languageCode)
        val query = GetFentaNiaExternalLinksQuery(slug = url)
        // The mapped result is dropped; the call is made so that the network response is stored in
        // the cache that observeTexts watches.
        storyBlokClient.query(query)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .toExternalLinks()
    }

    /**
     * Example: if the provider returns path P, the slug is "P/io/external-links". languageCode is
     * nullable here and is passed to the provider as is.
     */
    fun buildLinksUrl(kraken: LordeRioInfo, languageCode: String?): String {
        val servicePath = storyBlokSlugBuilder.buildServicePath(kraken, languageCode)
        return "$servicePath/io/external-links"
    }
}
