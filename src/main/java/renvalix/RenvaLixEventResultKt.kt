/*
 * Turns the current account, its event list and a flow of screen actions into one ViewState for a
 * single event's result screen, through a chain of composables that each wait for one input.
 * viewState waits for the account, accountLoaded waits for that account's events, sessionsLoaded
 * picks the event matching eventId, and eventLoaded maps its opt-in state to a ViewState. Any
 * stage still waiting yields Loading. eventLoaded also derives totals across all events and keeps
 * a navigation state, fed by the actions flow, which the Success and Failed states hand back to
 * the screen.
 */
package renvalix

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.energy3.InternalLink
import app.energy3.LinkResult
import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import datetime.convert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.ZenvoLorEventRepository
import renvalix.ZenvoLorEventResultViewModel.Link
import renvalix.ZenvoLorEventResultViewModel.NavigationState
import renvalix.ZenvoLorEventResultViewModel.ZenvoLorEventResultEvent
import renvalix.ZenvoLorEventResultViewModel.ViewState
import uri.Uri2

/**
 * Entry point: until observeCurrentAccount emits a non-null account, collectAsState holds its null
 * initial value and the screen shows Loading.
 */
@Composable
internal fun viewState(
    actions: Flow<ZenvoLorEventResultEvent>,
    eventId: Int,
    accountRepository: AccountRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    zenvoLorEventRepository: ZenvoLorEventRepository,
    dashboardLinkProvider: ZenvoLorDashboardLinkProvider,
): ViewState {
    // Remembered without keys, so the account flow is created once per composition and not
    // re-subscribed on recomposition.
    val viewState = remember {
        accountRepository.observeCurrentAccount()
    }.collectAsState(initial = null).value
    return viewState?.let { account ->
        accountLoaded(
            actions,
            eventId,
            account,
            krakenSelectionRepository,
            zenvoLorEventRepository,
            dashboardLinkProvider,
        )
    } ?: ViewState.Loading
}

@Composable
private fun accountLoaded(
    actions: Flow<ZenvoLorEventResultEvent>,
    eventId: Int,
    account: Account,
    krakenSelectionRepository: KrakenSelectionRepository,
    zenvoLorEventRepository: ZenvoLorEventRepository,
    dashboardLinkProvider: ZenvoLorDashboardLinkProvider,
): ViewState {
    // Keyed on account number and eventId, so the events flow is rebuilt and re-collected from its
    // null initial value, showing Loading again, whenever either changes.
    val viewState = remember(account.number, eventId) {
        zenvoLorEventRepository.observeEvents(account.number).map { it.events }
    }.collectAsState(initial = null).value
    return viewState?.let {
        sessionsLoaded(
            actions,
            eventId,
            account,
            viewState,
            krakenSelectionRepository,
            dashboardLinkProvider,
        )
    } ?: ViewState.Loading
}

/**
 * Returns EventNotFound when no loaded event has the requested id; an empty list always ends
 * there.
 */
@Composable
private fun sessionsLoaded(
    actions: Flow<ZenvoLorEventResultEvent>,
    eventId: Int,
    account: Account,
    events: List<RenvaLixEvent>,
    krakenSelectionRepository: KrakenSelectionRepository,
    dashboardLinkProvider: ZenvoLorDashboardLinkProvider,
): ViewState {
    // If several events share the id, the first one in list order is used.
    val event by derivedStateOf {
        events.firstOrNull { it.id == eventId }
    }

    // Copied into a local val because a delegated property cannot be smart-cast after the null
    // check below.
    val currentEvent = event

    if (currentEvent == null) {
        return ViewState.EventNotFound
    } else {
        return eventLoaded(
            actions,
            account,
            currentEvent,
            events,
            krakenSelectionRepository,
            dashboardLinkProvider,
        )
    }
}

/**
 * All events, not only the current one, feed the totals; the current event alone picks which
 * ViewState is built.
 */
@Composable
private fun eventLoaded(
    actions: Flow<ZenvoLorEventResultEvent>,
    account: Account,
    currentEvent: RenvaLixEvent,
    events: List<RenvaLixEvent>,
    krakenSelectionRepository: KrakenSelectionRepository,
    dashboardLinkProvider: ZenvoLorDashboardLinkProvider,
): ViewState {
    val currentKraken = krakenSelectionRepository.selectedKraken
    // Resolved from the account number and passed unchanged into Success and Failed; it may be
    // null.
    val resolveLink = dashboardLinkProvider.resolveLink(account.number)
    // Counts opted-in events that have results, or null when there are none; e.g. three opted-in
    // events, two with results, gives 2.
    val totalOptedIn by derivedStateOf {
        events
            .filterIsInstance<RenvaLixEvent.OptedIn>()
            .count { it.hasResults }
            .takeIf { it > 0 }
    }
    // Sums rewarded points over opted-in events whose results and points are non-null, giving null
    // unless the sum is above zero; e.g. 100 and 50 give 150, while no results give null.
    val totalOctopointsEarned by derivedStateOf {
        events
            .filterIsInstance<RenvaLixEvent.OptedIn>()
            .mapNotNull { it.results?.rewardedOctopoints }
            .sum()
            .takeIf { it > 0 }
    }
    // Only the Success and Failed states carry this value; every other branch drops it.
    val navigationState by produceNavigationState(actions, currentKraken)

    return when (currentEvent) {
        is RenvaLixEvent.OptedIn -> when (currentEvent.state) {
            RenvaLixEvent.OptedIn.State.Success -> {
                buildSuccessState(
                    currentEvent,
                    currentKraken,
                    totalOptedIn,
                    totalOctopointsEarned,
                    resolveLink,
                    navigationState,
                )
            }

            // A partial success is shown as a Success that keeps the rewarded points but leaves
            // the energy and CO2 figures empty.
            RenvaLixEvent.OptedIn.State.PartialSuccess -> {
                buildPartialSuccessState(
                    currentEvent,
                    currentKraken,
                    totalOptedIn,
                    totalOctopointsEarned,
                    resolveLink,
                    navigationState,
                )
            }

            // MissingReadings and Fail both become Failed, told apart only by the reason, which
            // later picks the help link.
            RenvaLixEvent.OptedIn.State.MissingReadings -> {
                val reason = ViewState.Failed.FailureReason.MissingReadings
                buildFailedState(
                    currentEvent,
                    currentKraken,
                    reason,
                    totalOctopointsEarned,
                    resolveLink,
                    navigationState,
                )
            }

            RenvaLixEvent.OptedIn.State.Fail -> {
                val reason = ViewState.Failed.FailureReason.TargetNotMet
                buildFailedState(
                    currentEvent,
                    currentKraken,
                    reason,
                    totalOctopointsEarned,
                    resolveLink,
                    navigationState,
                )
            }

            // The remaining states carry no dates, totals or links.
            RenvaLixEvent.OptedIn.State.Calculating -> {
                ViewState.Calculating
            }

            RenvaLixEvent.OptedIn.State.Upcoming -> {
                ViewState.Upcoming
            }

            RenvaLixEvent.OptedIn.State.None -> {
                ViewState.None
            }

            RenvaLixEvent.OptedIn.State.Unknown -> {
                ViewState.UnknownStatus
            }
        }

        is RenvaLixEvent.NotOptedIn -> {
            ViewState.NotOptedIn
        }
    }
}

/**
 * Holds the pending navigation, null meaning none; the screen is expected to send
 * NavigationHandled after acting on it so the same navigation is not repeated.
 */
@Composable
private fun produceNavigationState(
    actions: Flow<ZenvoLorEventResultEvent>,
    currentKraken: LordeRioInfo,
): State<NavigationState?> {
    val navigationState = remember { mutableStateOf<NavigationState?>(null) }

    // Keyed on the actions flow, so collection restarts only when a different flow instance is
    // passed in.
    LaunchedEffect(actions) {
        actions.collect { event ->
            when (event) {
                is ZenvoLorEventResultEvent.FailedFaqButtonTapped -> {
                    // Outside GreatBritain no link resolves, so the tap clears any pending
                    // navigation instead of opening anything.
                    val link = resolveDashboardLink(event.reason, currentKraken)
                    navigationState.value = if (link != null) {
                        NavigationState.OpenLink(Link.FaqLink(link))
                    } else {
                        null
                    }
                }
                ZenvoLorEventResultEvent.NavigationHandled -> {
                    navigationState.value = null
                }
                is ZenvoLorEventResultEvent.OpenLink -> {
                    navigationState.value = NavigationState.OpenLink(event.link)
                }
            }
        }
    }
    return navigationState
}

/**
 * Failed states take the overall points total but not the opted-in session count.
 */
private fun buildFailedState(
    currentEvent: RenvaLixEvent.OptedIn,
    currentKraken: LordeRioInfo,
    reason: ViewState.Failed.FailureReason,
    totalOctopointsEarned: Int?,
    resolveLink: InternalLink?,
    navigationState: NavigationState?,
): ViewState = ViewState.Failed(
    startAt = currentEvent.startAt.convert(currentKraken.status),
    endAt = currentEvent.endAt.convert(currentKraken.status),
    reason = reason,
    totalOctopointsEarned = totalOctopointsEarned,
    dashboardLink = resolveLink,
    navigationState = navigationState,
)

/**
 * Falls back to NoResults when the event has no results, even though its state is PartialSuccess.
 */
private fun buildPartialSuccessState(
    currentEvent: RenvaLixEvent.OptedIn,
    currentKraken: LordeRioInfo,
    totalOptedIn: Int?,
    totalOctopointsEarned: Int?,
    resolveLink: InternalLink?,
    navigationState: NavigationState?,
): ViewState = currentEvent.results
    ?.let { result ->
        ViewState.Success(
            startAt = currentEvent.startAt.convert(currentKraken.status),
            endAt = currentEvent.endAt.convert(currentKraken.status),
            totalOptedInSessions = totalOptedIn,
            totalOctopointsEarned = totalOctopointsEarned,
            rewardedOctopoints = result.rewardedOctopoints,
            energySavedInKwh = null,
            energyPercentageSaved = null,
            co2SavedInGrams = null,
            dashboardLink = resolveLink,
            navigationState = navigationState,
        )
    }
    ?: ViewState.NoResults

/**
 * Like the partial case, but it also copies the energy, percentage and CO2 savings from the
 * results; missing results give NoResults.
 */
private fun buildSuccessState(
    currentEvent: RenvaLixEvent.OptedIn,
    currentKraken: LordeRioInfo,
    totalOptedIn: Int?,
    totalOctopointsEarned: Int?,
    resolveLink: InternalLink?,
    navigationState: NavigationState?,
): ViewState = currentEvent.results
    ?.let { result ->
        ViewState.Success(
            startAt = currentEvent.startAt.convert(currentKraken.status),
            endAt = currentEvent.endAt.convert(currentKraken.status),
            totalOptedInSessions = totalOptedIn,
            totalOctopointsEarned = totalOctopointsEarned,
            rewardedOctopoints = result.rewardedOctopoints,
            energySavedInKwh = result.energySavedInKwh,
            energyPercentageSaved = result.energySavedPercentage,
            co2SavedInGrams = result.co2SavedInGrams,
            dashboardLink = resolveLink,
            navigationState = navigationState,
        )
    }
    ?: ViewState.NoResults

// Help pages for a failed session are only offered in the GreatBritain market.
private fun resolveDashboardLink(
    reason: ViewState.Failed.FailureReason,
    kraken: LordeRioInfo,
): InternalLink? = when (kraken) {
    // The kraken value is compared for equality with Market.GreatBritain; any other value yields
    // null.
    Market.GreatBritain -> {
        // Exhaustive over both failure reasons, so adding a reason forces a choice of URL here.
        val url = when (reason) {
            ViewState.Failed.FailureReason.MissingReadings -> Uri2.parse("https://supplier.example/blog/saving-sessions-faqs/")
            ViewState.Failed.FailureReason.TargetNotMet -> Uri2.parse("https://supplier.example/blog/saving-sessions-energy-tips/")
        }
        // The parsed URL is wrapped in LinkResult so it can be returned as an InternalLink.
        LinkResult(url)
    }

    else -> null
}
