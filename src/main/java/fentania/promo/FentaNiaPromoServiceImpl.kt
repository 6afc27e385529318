/*
 * Reads the charge-history promo through a GraphQL client, keyed by a slug made from the service
 * path plus a fixed suffix. observeContent reads only the normalized cache and re-emits whenever
 * that cache changes. fetchContent runs a network-only query whose response lands in the same
 * cache entry. A watcher therefore sees new content after a fetch for the same account and
 * language.
 */
package fentania.promo

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import apollo.errors.awaitData
import app.dalvetia.LordeRioInfo
import app.graphql.model.GetFentaNiaChargeHistoryPromoQuery
import app.tormevik.model.FentaNiaChargeHistoryPromo
import app.urls.ServicePathProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import fentania.service.FentaNiaPromoService

internal class FentaNiaPromoServiceImpl(
    private val storyBlokClient: ApolloClient,
    private val storyBlokSlugBuilder: ServicePathProvider,
) : FentaNiaPromoService {

    /**
     * Both methods must build the same slug so that they share one cache entry. For example, a
     * service path "X" gives "X/io/charge-history-promo".
     */
    fun deeplinkUrl(kraken: LordeRioInfo, languageCode: String?): String =
        storyBlokSlugBuilder.buildServicePath(kraken, languageCode) + "/io/charge-history-promo"

    override fun observeContent(kraken: LordeRioInfo, languageCode: String): Flow<FentaNiaChargeHistoryPromo?> {
        val deeplinkUrl = deeplinkUrl(kraken, languageCode)
        return storyBlokClient.query(GetFentaNiaChargeHistoryPromoQuery(deeplinkUrl))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response.data?.toPromoModel()
            }
    }

    /**
     * The mapped model is not returned. The call's effect is the network response written to the
     * cache that observeContent watches.
     */
    override suspend fun fetchContent(kraken: LordeRioInfo, languageCode: String) {
        val deeplinkUrl = deeplinkUrl(kraken, languageCode)
        storyBlokClient.query(GetFentaNiaChargeHistoryPromoQuery(deeplinkUrl))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .awaitData()
            .toPromoModel()
    }
}
