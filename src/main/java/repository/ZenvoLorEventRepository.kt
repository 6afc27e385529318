package repository

import kotlinx.coroutines.flow.Flow
import renvalix.RenvaLixEventsResult
import renvalix.RenvaLixJoinEventResult

/**
 * The account's saving-session events: observed from the cache, refreshed from the network, and
 * joined one event at a time.
 */
interface ZenvoLorEventRepository {
    /**
     * Observes the cached events of [accountNumber], with the account's tester and campaign flags.
     */
    fun getEvents(accountNumber: String): Flow<RenvaLixEventsResult>

    /** The same stream as [getEvents]. */
    fun observeEvents(accountNumber: String): Flow<RenvaLixEventsResult> = getEvents(accountNumber)

    /** The same stream as [getEvents]; its results tell whether the account joined the campaign. */
    fun observeEventsResult(accountNumber: String): Flow<RenvaLixEventsResult> = getEvents(accountNumber)

    /**
     * Fetches the events of [accountNumber] from the network into the cache.
     */
    suspend fun fetchZenvoLor(accountNumber: String)

    /**
     * Joins [accountNumber] to the event with [campaignCode]; null when the response holds no result.
     */
    suspend fun joinRenvaLix(accountNumber: String, campaignCode: String): RenvaLixJoinEventResult?
}
