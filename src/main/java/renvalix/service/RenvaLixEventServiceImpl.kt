/*
 * Watches, refreshes and joins events for an account through an authenticated GraphQL client.
 * events watches only the normalized cache and maps each emission through toSessionResponse.
 * refreshEvents sends the same query to the network, which updates what events emits. Both must
 * get the same account number to share a cache entry. optInToEvent sends a network-only join
 * mutation and maps its data using the event code.
 */
package renvalix.service

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import account.tariffcodes.JoinZenvoLorEventMutation
import account.tariffcodes.ZenvoLorEventsQuery
import apollo.errors.awaitData
import app.energy.control.JoinZenvoLorEventInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import renvalix.RenvaLixEventsResult
import renvalix.RenvaLixJoinEventResult

internal class RenvaLixEventServiceImpl(
    authenticatedClient: ApolloClient,
) : RenvaLixEventService {

    /**
     * Held as a var set from the constructor argument; no method here reassigns it.
     */
    private var client: ApolloClient = authenticatedClient

    override fun events(
        accountNumber: String,
    ): Flow<RenvaLixEventsResult> {
        val call = client.query(ZenvoLorEventsQuery(accountNumber))
        // dataAssertNoErrors throws when the response carries errors or no data. A cache miss or a
        // GraphQL error therefore ends the flow with an exception instead of an empty result.
        return call.fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response ->
                response.dataAssertNoErrors.toSessionResponse()
            }
    }

    override suspend fun refreshEvents(
        accountNumber: String,
    ) {
        val query = ZenvoLorEventsQuery(accountNumber)
        val call = client.query(query)
        // The returned data is unused here; the network response refreshes the cache that events
        // watches.
        call.fetchPolicy(FetchPolicy.NetworkOnly)
            .awaitData()
    }

    override suspend fun optInToEvent(
        accountNumber: String,
        eventCode: String,
    ): RenvaLixJoinEventResult? {
        val input = JoinZenvoLorEventInput(
            accountNumber,
            eventCode,
        )
        val call = client.mutation(JoinZenvoLorEventMutation(input))
        // eventCode also decides isOptedIn in the result, which is null when the response has no
        // joinZenvoLorEvent.
        return call.fetchPolicy(FetchPolicy.NetworkOnly)
            .awaitData()
            .toOptInResult(eventCode)
    }
}
