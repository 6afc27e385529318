/*
 * Implements ReferralService with an Apollo GraphQL client. Refreshing runs the referral query
 * against the network, which stores the result in the normalized cache. The observer only watches
 * that cache and maps each emission to ActiveReferrals by account type.
 */
package referral

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import apollo.errors.await
import app.account.models.GetActiveReferralSchemeQuery
import app.money2.Currency2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloKrakenReferralService(
    private val authenticatedClient: ApolloClient,
) : ReferralService {

    override suspend fun refreshReferrals(accountNumber: String) {
        authenticatedClient
            .query(GetActiveReferralSchemeQuery(accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }

    override fun activeReferrals(accountNumber: String, currency: Currency2): Flow<ActiveReferrals?> {
        return authenticatedClient
            .query(GetActiveReferralSchemeQuery(accountNumber))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .let { query -> query.watch() }
            .map { response -> response.dataAssertNoErrors.toActiveReferralsByType(currency) }
    }
}
