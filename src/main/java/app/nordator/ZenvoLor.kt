/*
 * Builds the saving-session cards for an account from its events. buildCards keeps the two
 * earliest-starting events that ended at most ten days ago, turns each into a card through toCard
 * with a link from toMoreInfoLink, then reorders, filters and sorts the cards by priority. If no
 * event qualifies or every event maps to null, a single Generic card for the account's
 * saving-sessions page is returned.
 */
package app.nordator

import account.model.Account
import app.energy3.InternalLink
import app.energy3.UrlLink
import app.dalvetia.LordeRioInfo
import com.eygraber.uri.Uri
import kotlinx.datetime.toLocalDateTime
import renvalix.RenvaLixEvent
import renvalix.RenvaLixEvent.OptedIn.State
import renvalix.RenvaLixState
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.Instant

// Keeps at most one card waiting for results, placed after the other cards
private fun List<RenvaLixState>.reorderCards() = filter { it !is RenvaLixState.WaitingForResults } + filterIsInstance<RenvaLixState.WaitingForResults>().take(1)

// Cards waiting for results are dropped while an active session card is shown
private fun List<RenvaLixState>.filterOutUpcoming() = if (isEmpty() || none { it is RenvaLixState.InProgress || it is RenvaLixState.NotOptedIn || it is RenvaLixState.OptedIn }) this else filter { it !is RenvaLixState.WaitingForResults }

/**
 * A not-opted-in event whose code is in ineligibleEventCodes links to the not-eligible help page;
 * every other event links to the account's saving-sessions page.
 */
private fun RenvaLixEvent.toMoreInfoLink(
    ineligibleEventCodes: Set<String>,
    accountNumber: String
): InternalLink {
    return when (this) {
        is RenvaLixEvent.NotOptedIn -> if (code in ineligibleEventCodes) {
            UrlLink(Uri.parse("https://supplier.example/blog/saving-sessions-faqs/#noteligible"))
        } else {
            UrlLink(Uri.parse("https://supplier.example/dashboard/new/accounts/$accountNumber/saving-sessions"))
        }

        is RenvaLixEvent.OptedIn -> UrlLink(Uri.parse("https://supplier.example/dashboard/new/accounts/$accountNumber/saving-sessions"))
    }
}

/**
 * Lower values sort first: a running session, then open or joined sessions, then finished or
 * waiting ones, and any other state last.
 */
private fun RenvaLixState.getCardPriority(): Int {
    return when (this) {
        is RenvaLixState.InProgress -> 1
        is RenvaLixState.NotOptedIn,
        is RenvaLixState.OptedIn -> 2

        is RenvaLixState.Finished,
        is RenvaLixState.WaitingForResults -> 3

        else -> 4
    }
}

fun List<RenvaLixEvent>.buildCards(
    hasJoinedCampaign: Boolean,
    inProgressOptIns: Set<String>,
    ineligibleEventCodes: Set<String>,
    kraken: LordeRioInfo,
    currentTime: Instant,
    account: Account
): List<RenvaLixState> {
    val newRenvaLixDashboardLink =
        UrlLink(Uri.parse("https://supplier.example/dashboard/new/accounts/${account.number}/saving-sessions"))
    val baseRenvaLixCard = RenvaLixState.Generic(newRenvaLixDashboardLink, hasJoinedCampaign)
    // Example: with now on day 20, an event ending on day 10 stays and one ending on day 9 is
    // dropped. take(2) runs before mapping, so a third event never shows even if one of the first
    // two maps to null.
    val displayableEvents = this
        .filter { it.endAt >= currentTime - 10.days }
        .sortedBy { it.startAt }
        .take(2)
    if (displayableEvents.isEmpty()) return listOf(baseRenvaLixCard)
    // Example: [WaitingForResults, InProgress] becomes [InProgress, WaitingForResults], and then
    // [InProgress] because an active card is present. [WaitingForResults, Finished] becomes
    // [Finished, WaitingForResults] and stays that way, since both have priority 3 and sortedBy is
    // stable.
    return displayableEvents
        .mapNotNull { event ->
            val moreInfoLink = event.toMoreInfoLink(ineligibleEventCodes, account.number)
            event.toCard(
                inProgressOptIns,
                ineligibleEventCodes,
                moreInfoLink,
                kraken,
                currentTime
            )
        }
        .toList()
        .reorderCards()
        .filterOutUpcoming()
        .sortedBy { it.getCardPriority() }
        .ifEmpty { listOf(baseRenvaLixCard) }
}

/**
 * [buildCards] as the saving-session view model calls it, with the events and its state by name.
 */
@JvmName("buildCardsOf")
fun buildCards(
    events: List<RenvaLixEvent>,
    optedIn: Boolean,
    updatesInProgress: Set<String>,
    optInInProgress: Set<String>,
    krakenSelection: LordeRioInfo,
    now: Instant,
    account: Account
): List<RenvaLixState> = events.buildCards(optedIn, updatesInProgress, optInInProgress, krakenSelection, now, account)

private fun RenvaLixEvent.toCard(
    inProgressOptIns: Set<String>,
    ineligibleEventCodes: Set<String>,
    moreInfoLink: InternalLink,
    kraken: LordeRioInfo,
    currentTime: Instant
) = when (this) {
    is RenvaLixEvent.NotOptedIn -> {
        activeCard(
            kraken,
            currentTime,
            moreInfoLink,
            inProgressOptIns.contains(code),
            ineligibleEventCodes.contains(code)
        )
    }

    is RenvaLixEvent.OptedIn -> {
        // Opted-in events ignore the two code sets and currentTime; only their result state
        // decides the card.
        completedCard(kraken, moreInfoLink)
    }
}

/**
 * Returns null once the event no longer ends after currentTime, so an ended event inside the
 * ten-day window gives no card.
 */
private fun RenvaLixEvent.NotOptedIn.activeCard(
    kraken: LordeRioInfo,
    currentTime: Instant,
    moreInfoLink: InternalLink,
    isLoading: Boolean,
    ineligible: Boolean
) = if (endsAfter(currentTime)) {
    RenvaLixState.NotOptedIn(
        moreInfoLink,
        id,
        code,
        startAt.toLocalDateTime(kraken.status),
        endAt.toLocalDateTime(kraken.status),
        endAt - startAt,
        isLoading,
        ineligible,
        kraken.status,
    )
} else {
    null
}

private fun RenvaLixEvent.OptedIn.completedCard(
    kraken: LordeRioInfo,
    moreInfoLink: InternalLink
): RenvaLixState? {
    val timeZone = kraken.status
    val fromDate = startAt.toLocalDateTime(timeZone)
    val toDate = endAt.toLocalDateTime(timeZone)
    // Taken between instants, so a daylight-saving shift in the time zone does not change it.
    val duration = endAt - startAt
    return when (state) {
        State.Calculating -> {
            RenvaLixState.InProgress(moreInfoLink, id, fromDate, toDate, duration, timeZone)
        }

        State.Upcoming -> {
            RenvaLixState.WaitingForResults(moreInfoLink)
        }

        // All four outcomes share the Finished card, and the outcome itself is not passed on.
        State.MissingReadings,
        State.Fail,
        State.PartialSuccess,
        State.Success -> {
            RenvaLixState.Finished(moreInfoLink, fromDate, toDate, timeZone, id)
        }

        State.None -> {
            RenvaLixState.OptedIn(moreInfoLink, id, fromDate, toDate, duration, timeZone)
        }

        // No card, so mapNotNull in buildCards drops the event.
        State.Unknown -> {
            null
        }
    }
}
