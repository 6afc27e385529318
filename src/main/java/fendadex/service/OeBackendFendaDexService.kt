package fendadex.service

import apollo.errors.await
import app.fendadex.RemainingSpins
import app.graphql.queries.WofSpinsAllowedQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy

/**
 * The wheel of fortune on the shared backend: the spins an account is allowed, asked for both fuels
 * in one request (GetWoFSpinsAllowed).
 */
class OeBackendFendaDexService(
    private val client: ApolloClient,
) {
    /**
     * Always from the network, so a count asked for again after a spin is the new one. A fuel the
     * backend sends no count for stays null.
     */
    suspend fun getRemainingSpins(accountNumber: String): RemainingSpins {
        val data = client.query(WofSpinsAllowedQuery(accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
        return RemainingSpins(
            gas = data.gas?.spinsAllowed,
            electricity = data.electricity?.spinsAllowed,
        )
    }
}
