package fendadex.service

import apollo.errors.await
import app.energy.graphql.GetWoFNumberOfSpinsQuery
import app.fendadex.RemainingSpins
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy

/**
 * The wheel of fortune on the German backend: the spins still available per fuel
 * (GetWoFNumberOfSpins).
 */
class OedeFendaDexService(
    private val client: ApolloClient,
) {
    /**
     * Always from the network, so a count asked for again after a spin is the new one. A fuel the
     * backend sends no count for stays null.
     */
    suspend fun getRemainingSpins(accountNumber: String): RemainingSpins {
        val spins = client.query(GetWoFNumberOfSpinsQuery(accountNumber))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .fendaDexSpins
        return RemainingSpins(
            gas = spins.gas?.available,
            electricity = spins.electricity?.available,
        )
    }
}
