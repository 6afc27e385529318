package renvalix.service

import L4.b_2
import S4.e
import S4.j_2
import S4.y
import account.tariffcodes.JoinZenvoLorEventMutation
import account.tariffcodes.ZenvoLorEventsQuery
import apollo.errors.awaitData
import app.energy.control.JoinZenvoLorEventInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import renvalix.RenvaLixEventsResult
import renvalix.RenvaLixJoinEventResult

internal class RenvaLixEventServiceImpl(
    authenticatedClient: b_2,
) : RenvaLixEventService {

    private var client: b_2 = authenticatedClient

    override fun events(
        accountNumber: String,
    ): Flow<RenvaLixEventsResult> {
        val call = client.n0(ZenvoLorEventsQuery(accountNumber))
        // Reads only with CacheOnly, as the interface documents; new data comes from
        // refreshEvents, which runs the same query over the network.
        return call.e(j_2.CacheOnly)
            .y()
            .map { response ->
                response.a().toSessionResponse()
            }
    }

    override suspend fun refreshEvents(
        accountNumber: String,
    ) {
        val query = ZenvoLorEventsQuery(accountNumber)
        val call = client.n0(query)
        // The returned data is dropped; the call is awaited only so this returns once the
        // NetworkOnly fetch completes.
        call.e(j_2.NetworkOnly)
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
        val call = client.c0(JoinZenvoLorEventMutation(input))
        // eventCode also decides isOptedIn in the result, which is null when the response has no
        // joinZenvoLorEvent.
        return call.e(j_2.NetworkOnly)
            .awaitData()
            .toOptInResult(eventCode)
    }
}
