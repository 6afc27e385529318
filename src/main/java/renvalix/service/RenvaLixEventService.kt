package renvalix.service

import kotlinx.coroutines.flow.Flow
import renvalix.RenvaLixEventsResult
import renvalix.RenvaLixJoinEventResult

/**
 * Reading and fetching are split: events observes the cache only and refreshEvents fetches over
 * the network, so callers need both to show fresh events.
 */
public interface RenvaLixEventService {
    /**
     * Observes the cached saving sessions events.
     *
     * @param accountNumber The account linked to the saving sessions.
     */
    public fun events(
        accountNumber: String,
    ): Flow<RenvaLixEventsResult>

    /**
     * Fetches the saving sessions events from the network.
     *
     * @param accountNumber The account linked to the saving sessions.
     */
    public suspend fun refreshEvents(
        accountNumber: String,
    )

    /**
     * Joins the account to the event with [eventCode]; null when the response holds no result.
     */
    public suspend fun optInToEvent(
        accountNumber: String,
        eventCode: String,
    ): RenvaLixJoinEventResult?
}
