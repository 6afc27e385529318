/*
 * Loads the devices-footer value proposition through an Apollo client, split into a refresh step
 * and an observe step that meet in the normalized cache. refreshContent fetches from the network
 * and lets the response land in the cache; observeContent watches that cache and emits the mapped
 * content each time it changes. Both build the same query from the same slug, so the watched entry
 * is the one a refresh fills.
 */
package devices.valueproposition

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.dalvetia.LordeRioInfo
import app.graphql.model.GetDevicesFooterValuePropositionQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import devices2.DevicesFooterValueProposition
import network.await
import app.urls.ServicePathProvider

class StoryblokValuePropositionService(
    private val storyblokClient: ApolloClient,
    private val storyBlokSlugBuilder: ServicePathProvider,
) : ValuePropositionService {
    override suspend fun refreshContent(kraken: LordeRioInfo, languageCode: String) {
        val query =
            GetDevicesFooterValuePropositionQuery(
                slug = buildFooterPath(kraken = kraken, languageCode = languageCode),
            )
        // The response is not used here; new content reaches callers through the cache watched in
        // observeContent.
        storyblokClient
            .query(query)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    override fun observeContent(
        kraken: LordeRioInfo,
        languageCode: String,
    ): Flow<DevicesFooterValueProposition?> {
        val query =
            GetDevicesFooterValuePropositionQuery(
                slug = buildFooterPath(kraken = kraken, languageCode = languageCode),
            )
        // CacheOnly means the watcher never makes a network request; map turns each cached
        // response into the domain model, giving null when the response has no data.
        return storyblokClient
            .query(query)
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { it.data?.toValueProposition() }
    }

    /**
     * For example, if the provider returns "base/en", the slug becomes
     * "base/en/io/device-tab/devices-footer-value-proposition".
     */
    fun buildFooterPath(kraken: LordeRioInfo, languageCode: String?): String =
        storyBlokSlugBuilder.buildServicePath(kraken, languageCode) + "/io/device-tab/devices-footer-value-proposition"
}
