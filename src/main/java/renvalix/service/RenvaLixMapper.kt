/*
 * Maps event query data and join mutation data into domain results. toSessionResponse keeps events
 * whose fields are complete and pairs each one with the account's joined entry by id. It relies on
 * toReadingStatus and toRewardInfo to fill in the state and results of joined events. The account
 * flags are passed through with defaults.
 */
package renvalix.service

import account.tariffcodes.JoinZenvoLorEventMutation
import account.tariffcodes.ZenvoLorEventsQuery
import app.energy.control.ZenvoLorAccountEventResultStatusEnum
import renvalix.RenvaLixEvent
import renvalix.RenvaLixEventsResult
import renvalix.RenvaLixJoinEventResult

/**
 * Converts a [ZenvoLorAccountEventResultStatusEnum] value to a [RenvaLixEvent.OptedIn.State] value.
 */
public fun ZenvoLorAccountEventResultStatusEnum.toReadingStatus(): RenvaLixEvent.OptedIn.State =
    when (this) {
        // Each generated enum constant maps to exactly one state. UNKNOWN__ covers values the
        // server sends that the generated enum does not know, so the when stays exhaustive without
        // an else branch.
        ZenvoLorAccountEventResultStatusEnum.SUCCESS -> RenvaLixEvent.OptedIn.State.Success
        ZenvoLorAccountEventResultStatusEnum.PARTIAL_SUCCESS -> RenvaLixEvent.OptedIn.State.PartialSuccess
        ZenvoLorAccountEventResultStatusEnum.FAIL -> RenvaLixEvent.OptedIn.State.Fail
        ZenvoLorAccountEventResultStatusEnum.MISSING_READINGS -> RenvaLixEvent.OptedIn.State.MissingReadings
        ZenvoLorAccountEventResultStatusEnum.UPCOMING -> RenvaLixEvent.OptedIn.State.Upcoming
        ZenvoLorAccountEventResultStatusEnum.CALCULATING -> RenvaLixEvent.OptedIn.State.Calculating
        ZenvoLorAccountEventResultStatusEnum.UNKNOWN__ -> RenvaLixEvent.OptedIn.State.Unknown
    }

/**
 * Events the account joined become [RenvaLixEvent.OptedIn], the others [RenvaLixEvent.NotOptedIn];
 * events with missing fields are skipped.
 */
public fun ZenvoLorEventsQuery.Data.toSessionResponse(): RenvaLixEventsResult {
    val sessions = zenvoLor
    // A null zenvoLor gives an empty list. An event lacking eventId, startAt, endAt or code
    // is dropped, not reported.
    val events = sessions?.copyEvents()?.mapNotNull { event ->
        val eventId = event.id
        val startAt = event.startAt
        val endAt = event.endAt
        val code = event.code
        if (eventId != null && startAt != null && endAt != null && code != null) {
            // Matching is by id, and the first match wins; the safe call skips null entries in
            // joinedEvents. For example, event id 7 with joinedEvents [null, {eventId 7}] becomes
            // OptedIn.
            val joinedEvent = sessions.account?.joinedEvents?.find { it?.eventId == eventId }
            if (joinedEvent != null) {
                // A joined event with no resultsStatus gets None, a state the enum mapping never
                // produces.
                val state = joinedEvent.resultsStatus?.toReadingStatus()
                    ?: RenvaLixEvent.OptedIn.State.None
                RenvaLixEvent.OptedIn(
                    id = eventId,
                    startAt = startAt,
                    endAt = endAt,
                    state = state,
                    results = joinedEvent.toRewardInfo(),
                )
            } else {
                // Only unjoined events carry the code, which is the value optInToEvent takes as
                // eventCode.
                RenvaLixEvent.NotOptedIn(
                    id = eventId,
                    startAt = startAt,
                    endAt = endAt,
                    code = code,
                )
            }
        } else {
            null
        }
    } ?: emptyList()
    // Both flags default to false when zenvoLor or its account is missing. A null response still
    // yields a valid result with no events.
    val isTester = zenvoLor?.account?.isTesterAccount ?: false
    val hasJoinedCampaign = zenvoLor?.account?.hasJoinedCampaign ?: false

    return RenvaLixEventsResult(
        isTesterAccount = isTester,
        hasJoinedCampaign = hasJoinedCampaign,
        events = events,
    )
}

/**
 * Null data or no joinZenvoLorEvent gives null. isOptedIn means eventCode is in
 * joinedEventCodes. For example, codes ["A", null, "B"] with eventCode "B" give isOptedIn true and
 * enrolledEventIds ["A", "B"].
 */
public fun JoinZenvoLorEventMutation.Data?.toOptInResult(
    eventCode: String,
): RenvaLixJoinEventResult? =
    this?.joinZenvoLorEvent?.let { joinSessions ->
        RenvaLixJoinEventResult(

            joined = joinSessions.joinedEventCodes?.contains(element = eventCode)
                ?: false,

            joinedEventCodes = joinSessions.joinedEventCodes?.filterNotNull() ?: emptyList(),
        )
    }

/**
 * Results exist only when points, kWh saved or CO2 saved is present. percentageSaved alone does
 * not count, so an entry holding only a percentage gives null results.
 */
public fun ZenvoLorEventsQuery.JoinedEvent.toRewardInfo(
): RenvaLixEvent.OptedIn.Results? {
    return if (
        rewardGivenInOctoPoints != null ||
        this.energySavedInKwh != null ||
        this.co2SavedInGrams != null
    ) {
        RenvaLixEvent.OptedIn.Results(
            rewardedOctopoints = rewardGivenInOctoPoints,
            energySavedInKwh = this.energySavedInKwh,
            energySavedPercentage = this.percentageSaved,
            co2SavedInGrams = this.co2SavedInGrams,
        )
    } else {
        null
    }
}
