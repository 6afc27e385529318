/*
 * Fetches one page of grouped offers for an account from the GraphQL backend and turns the result
 * into an OffersPage through toOfferGroups. The cursor argument picks the page, and the returned
 * page carries the endCursor and hasNextPage values for the next call.
 */
package app.rewards

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.graphql.queries.GroupedOffersQuery
import network.await
import cylemex.Mode
import cylemex.OffersPage

class ApolloOEBackendDalvozaOfferServiceImpl(
    private val authenticatedClient: ApolloClient
) : CouponPageSource {

    override suspend fun fetchPage(
        accountNumber: String,
        category: Mode?,
        groupId: Int?,
        cursor: String?
    ): OffersPage {
        val response = authenticatedClient
            .query(
                GroupedOffersQuery(
                    accountNumber = accountNumber,
                    groupId = groupId,
                    cursor = cursor
                )
            )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()

        return response.toOfferGroups()
    }
}
