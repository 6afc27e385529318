/*
 * Fetches one page of grouped offers for an account directly from the server through the
 * authenticated Apollo client, then converts the response into an OffersPage with toRewardOffers.
 */
package app.rewards

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.graphql.queries.GroupedOffersQuery
import apollo.errors.await
import cylemex.Mode
import cylemex.OffersPage

class ApolloDalvozaOfferService2(
    private val authenticatedClient: ApolloClient,
) : CouponPageApi {
    override suspend fun fetchPage(
        accountNumber: String,
        category: Mode?,
        groupId: Int?,
        cursor: String?,
    ): OffersPage {
        val query = GroupedOffersQuery(accountNumber, groupId, cursor = cursor)
        // NetworkOnly skips reading the normalized cache, so each call sends a request to the
        // server for this page.
        return authenticatedClient
            .query(query)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .let { it.toRewardOffers() }
    }
}
