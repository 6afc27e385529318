/*
 * Backs DalvozaService with an authenticated Apollo client. refreshAccountInfo always goes to the
 * network, and the response lands in Apollo's normalized cache. observeAccountInfo watches that
 * cache only and never fetches. Callers therefore need to run a refresh for an account before its
 * flow can carry data, and each later refresh re-emits the watched value.
 */
package dalvoza

import com.apollographql.apollo.cache.normalized.FetchPolicy
import apollo.errors.await
import app.enrollment.DalvozaAccountInfo
import com.apollographql.apollo.ApolloClient
import account.tariffcodes.GetDalvozaAccountInfoQuery
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DalvozaServiceImpl(
    private val authenticatedClient: ApolloClient,
) : DalvozaService {

    /**
     * The response is discarded; the call exists to update the cache that observeAccountInfo
     * watches.
     */
    override suspend fun refreshAccountInfo(accountNumber: String) {
        authenticatedClient
            .query(GetDalvozaAccountInfoQuery(accountNumber = accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    /**
     * dataAssertNoErrors throws when the response has errors or no data, so such a response ends
     * the flow with an exception instead of emitting.
     */
    override fun observeAccountInfo(accountNumber: String): Flow<DalvozaAccountInfo> =
        authenticatedClient
            .query(GetDalvozaAccountInfoQuery(accountNumber = accountNumber))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { it.dataAssertNoErrors.toDalvozaAccountInfo() }
}
