/*
 * Serves the user's kana name readings from Apollo's normalized cache. fetch() fills the cache
 * from the network for Japanese krakens only, and observeStates() watches the same query
 * cache-only.
 */
package app.consumerstate

import apollo.errors.await
import app.dalvetia.Country
import app.graphql.operations.GetUserNameMetadataQuery
import app.kraken.selection.KrakenSelectionRepository
import app.user.UserMetadata
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import consumer.state.ConsumerStateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The user's name readings (kana) from the viewer's account metadata, which only the Japanese market keeps: a fetch
 * elsewhere asks nothing. [observeStates] reads the cache that [fetch] fills.
 */
class ConsumerStateSourceImpl(
    private val client: ApolloClient,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : ConsumerStateSource {
    /**
     * Emits whenever the cached viewer metadata changes. Responses with no data, viewer or
     * metadata are dropped by mapNotNull rather than emitted as empty readings.
     */
    override fun observeStates(): Flow<UserMetadata> =
        client.query(GetUserNameMetadataQuery())
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .mapNotNull { response ->
                response.data?.viewer?.accountUserMeta?.let {
                    // A missing kana part becomes an empty string, so a record with only one
                    // reading still emits.
                    UserMetadata(givenNameReading = it.kanaGivenName.orEmpty(), familyNameReading = it.kanaFamilyName.orEmpty())
                }
            }

    override suspend fun fetch() {
        if (krakenSelectionRepository.getSelectedKraken().country != Country.Japan) return
        // The result is discarded: the call is made for its cache write, which the watcher in
        // observeStates then emits.
        client.query(GetUserNameMetadataQuery()).fetchPolicy(FetchPolicy.NetworkOnly).await()
    }
}
