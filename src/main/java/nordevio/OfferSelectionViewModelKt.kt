/*
 * Turns a stream of screen events and several repositories into one Compose view state for a
 * grouped offer selection screen. The screen stays Loading until the current account is known.
 * After that, three separately held states are produced: the navigation target, the claimed
 * rewards and the offer group load result. A derivedStateOf merges them into Loading, Error or
 * Loaded. The events flow drives each state through its own LaunchedEffect collector:
 * ViewOfferDetails sets navigation, sends analytics and arms resume refreshes, CyvoNexDismissed
 * for this screen reloads data, RetryTapped reloads offers, and NavigationHandled clears
 * navigation.
 */
package nordevio

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics3.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.error.DomainException
import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.currentPlatformLifecycle
import app.mvi.repeatOnLifecycle
import app.offers.GroupedOfferViewState
import app.offers.StandaloneOfferViewState
import garrevia.domain.AccountParams
import garrevia.domain.CyvoNexParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import dalvoza.offers.DalvozaGroupsRepository
import dalvoza.offers.DalvozaOfferRepository
import cylemex.Offer
import cylemex.Reward
import offers.mapping.toFeaturedCard

@Suppress("InjectDispatcher")
private suspend fun loadOffersIntoState(
    repository: DalvozaOfferRepository,
    account: Account,
    offerGroupId: Int,
    state: MutableState<OffersState>,
    isRefreshing: Boolean,
    shouldUseOEBackend: Boolean
) {
    // A retry or first load shows Loading, but a refresh (isRefreshing true) keeps the current
    // Success content on screen until the new result replaces it.
    if (!isRefreshing) {
        state.value = OffersState.Loading
    }

    // The whole try expression is assigned once, so state moves straight from the old value to
    // Success or Failed. Only DomainException is caught; any other exception leaves the collecting
    // coroutine.
    state.value = try {
        val offerGroup = repository.getOfferGroup(
            account.number,
            offerGroupId,
            shouldUseOEBackend
        )
        if (offerGroup != null) {
            OffersState.Success(offerGroup.groupType, offerGroup.offers)
        } else {
            // A null group counts as a failure, so the screen shows Error instead of an empty
            // offer list.
            OffersState.Failed(IllegalStateException("OfferGroup ($offerGroupId) not found"))
        }
    } catch (e: DomainException) {
        OffersState.Failed(e)
    }
}

@Suppress("InjectDispatcher")
private suspend fun refetchClaimedRewards(
    accountNumber: String,
    shouldUseOEBackend: Boolean,
    rewardHistoryRepository: DalvozaGroupsRepository,
    logger: AppLogger
) {
    // A failed refresh is only reported. The rewards state keeps whatever the repository flow last
    // emitted.
    try {
        rewardHistoryRepository.refreshOfferGroups(accountNumber, shouldUseOEBackend)
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}

@Composable
internal fun viewState(
    events: Flow<GroupedOfferSelectionViewModel.Event>,
    krakenSelectionRepository: KrakenSelectionRepository,
    accountRepository: AccountRepository,
    offerRepository: DalvozaOfferRepository,
    rewardHistoryRepository: DalvozaGroupsRepository,
    logger: AppLogger,
    analyticsProvider: AnalyticsProvider,
    offerGroupId: Int,
    shouldUseOEBackend: Boolean
): GroupedOfferSelectionViewModel.ViewState {
    // The flow is remembered per repository so recomposition does not recreate it and restart
    // collection. It reads null until the first emission.
    val account = remember(accountRepository) { accountRepository.observeCurrentAccount() }
        .collectAsState(null)
        .value
    // While the account is null, none of the loaders, collectors or analytics effects below are
    // started.
    return if (account == null) {
        GroupedOfferSelectionViewModel.ViewState.Loading
    } else {
        produceLoadedViewState(
            events = events,
            krakenSelectionRepository = krakenSelectionRepository,
            offerRepository = offerRepository,
            rewardHistoryRepository = rewardHistoryRepository,
            logger = logger,
            analyticsProvider = analyticsProvider,
            account = account,
            offerGroupId = offerGroupId,
            shouldUseOEBackend = shouldUseOEBackend
        )
    }
}

@Suppress("CyclomaticComplexMethod")
@Composable
private fun produceLoadedViewState(
    events: Flow<GroupedOfferSelectionViewModel.Event>,
    krakenSelectionRepository: KrakenSelectionRepository,
    offerRepository: DalvozaOfferRepository,
    rewardHistoryRepository: DalvozaGroupsRepository,
    logger: AppLogger,
    analyticsProvider: AnalyticsProvider,
    account: Account,
    offerGroupId: Int,
    shouldUseOEBackend: Boolean
): GroupedOfferSelectionViewModel.ViewState {
    // Read once per repository instance. A later change in the selection is not observed unless
    // the repository object changes.
    val kraken = remember(krakenSelectionRepository) { krakenSelectionRepository.getSelectedKraken() }

    val navigationState = produceNavigationState(events, account)
    val rewards = produceClaimedRewardsState(
        events,
        account.number,
        shouldUseOEBackend,
        rewardHistoryRepository,
        logger
    )
    val offersState = produceOfferNetworkState(
        events,
        offerRepository,
        account,
        offerGroupId,
        shouldUseOEBackend
    )

    trackAnalytics(events, analyticsProvider)

    // The remember keys are the State holders themselves, which stay stable. derivedStateOf reads
    // their .value, so changes in content recompute the view state without rebuilding this block.
    return remember(
        navigationState,
        rewards,
        offersState,
        kraken
    ) {
        derivedStateOf {
            buildViewState(
                offers = offersState,
                kraken = kraken,
                rewards = rewards,
                navigation = navigationState
            )
        }
    }.value
}

/**
 * Only the offers state decides between Loading, Error and Loaded. Rewards and navigation are read
 * only in the Loaded branch, so a pending navigation target is not exposed while offers are
 * loading or have failed.
 */
private fun buildViewState(
    offers: State<OffersState>,
    kraken: LordeRioInfo,
    rewards: State<List<Reward>>,
    navigation: State<GroupedOfferSelectionViewModel.NavigationTarget?>
) = when (val value = offers.value) {
    OffersState.Loading -> GroupedOfferSelectionViewModel.ViewState.Loading
    is OffersState.Failed -> GroupedOfferSelectionViewModel.ViewState.Error
    is OffersState.Success ->
        GroupedOfferSelectionViewModel.ViewState.Loaded(
            type = when (value.groupType) {
                // This when is exhaustive over the two group types, so adding a type forces a
                // matching pick mode here.
                Offer.Group.GroupType.PickOne -> GroupedOfferViewState.PickMode.PickOne
                Offer.Group.GroupType.PickMany -> GroupedOfferViewState.PickMode.PickMany
            },
            offers = mapToOfferRows(value.offers, kraken, rewards.value),
            navigationState = navigation.value
        )
}


@Composable
private fun produceClaimedRewardsState(
    events: Flow<GroupedOfferSelectionViewModel.Event>,
    accountNumber: String,
    shouldUseOEBackend: Boolean,
    rewardHistoryRepository: DalvozaGroupsRepository,
    logger: AppLogger,
): State<List<Reward>> {
    val rewardFlow = remember(
        rewardHistoryRepository,
        accountNumber,
        shouldUseOEBackend
    ) {
        // A null emission from the repository becomes an empty list, so the collected state is
        // never null.
        rewardHistoryRepository.getOfferGroups(accountNumber, shouldUseOEBackend).map { it ?: emptyList() }
    }
    val rewards = rewardFlow.collectAsState(emptyList())
    // Armed when the user opens offer details. It makes the next lifecycle run below refetch
    // rewards once, for example after returning from the details screen.
    val isWaitingForResumeRefresh = remember { mutableStateOf(false) }
    val lifecycle = currentPlatformLifecycle()

    // Only a dismiss event whose id equals this screen's name triggers a refetch. That id is the
    // same one used for the navigation target built in produceNavigationState.
    LaunchedEffect(events, accountNumber, shouldUseOEBackend, rewardHistoryRepository, logger) {
        events
            .filterIsInstance<GroupedOfferSelectionViewModel.Event.CyvoNexDismissed>()
            .collect { event ->
                if (event.id == GroupedOfferSelectionViewModel.Companion.ScreenName.screenName) {
                    refetchClaimedRewards(
                        accountNumber,
                        shouldUseOEBackend,
                        rewardHistoryRepository,
                        logger
                    )
                }
            }
    }

    LaunchedEffect(lifecycle, isWaitingForResumeRefresh, accountNumber, shouldUseOEBackend, rewardHistoryRepository, logger) {
        // Each time repeatOnLifecycle runs the block, it refetches only if the flag is set. The
        // flag is cleared after the refetch finishes, so later runs without a new ViewOfferDetails
        // do nothing.
        lifecycle.repeatOnLifecycle {
            if (isWaitingForResumeRefresh.value) {
                refetchClaimedRewards(accountNumber, shouldUseOEBackend, rewardHistoryRepository, logger)
                isWaitingForResumeRefresh.value = false
            }
        }
    }

    // This only arms the flag; the refetch itself waits for the lifecycle block above.
    LaunchedEffect(events, isWaitingForResumeRefresh) {
        events
            .filterIsInstance<GroupedOfferSelectionViewModel.Event.ViewOfferDetails>()
            .collect {
                isWaitingForResumeRefresh.value = true
            }
    }

    return rewards
}

@Composable
private fun produceNavigationState(
    events: Flow<GroupedOfferSelectionViewModel.Event>,
    account: Account
): State<GroupedOfferSelectionViewModel.NavigationTarget?> {
    // The target persists until a NavigationHandled event sets it back to null. The UI must send
    // that event after navigating, or Loaded keeps carrying the same target.
    val navigationState = remember { mutableStateOf<GroupedOfferSelectionViewModel.NavigationTarget?>(null) }

    LaunchedEffect(events, account) {
        events
            .collect { event ->
                when (event) {
                    is GroupedOfferSelectionViewModel.Event.ViewOfferDetails ->
                        navigationState.value = GroupedOfferSelectionViewModel.NavigationTarget.RewardsCyvoNex(
                            id = GroupedOfferSelectionViewModel.Companion.ScreenName.screenName,
                            params = listOf(
                                CyvoNexParam(AccountParams.accountNumberKey, account.number),
                                CyvoNexParam(
                                    key = "params.offer.slug",
                                    value = event.offerSlug
                                )
                            )
                        )
                    is GroupedOfferSelectionViewModel.Event.NavigationHandled -> navigationState.value = null
                    // No ops for other events
                    is GroupedOfferSelectionViewModel.Event.CyvoNexDismissed,
                    is GroupedOfferSelectionViewModel.Event.RetryTapped -> Unit
                }
            }
    }

    return navigationState
}

@Composable
private fun produceOfferNetworkState(
    events: Flow<GroupedOfferSelectionViewModel.Event>,
    offerRepository: DalvozaOfferRepository,
    account: Account,
    offerGroupId: Int,
    shouldUseOEBackend: Boolean
): State<OffersState> {
    // Keyed on account and offerGroupId, so changing either starts a fresh Loading state and the
    // effects below restart with the new holder.
    val offersState = remember(account, offerGroupId) {
        mutableStateOf<OffersState>(OffersState.Loading)
    }
    // Used to refresh offers when returning from a backend screen.
    val isWaitingForResumeRefresh = remember { mutableStateOf(false) }
    val lifecycle = currentPlatformLifecycle()

    // Initial load with isRefreshing false, so Loading is shown first.
    LaunchedEffect(account, offerGroupId, offerRepository) {
        loadOffersIntoState(
            repository = offerRepository,
            account = account,
            offerGroupId = offerGroupId,
            state = offersState,
            isRefreshing = false,
            shouldUseOEBackend = shouldUseOEBackend
        )
    }

    // Retry also passes isRefreshing false, so the screen goes back to Loading before the new
    // result.
    LaunchedEffect(events, account, offerGroupId, offersState, offerRepository) {
        events
            .filterIsInstance<GroupedOfferSelectionViewModel.Event.RetryTapped>()
            .collect {
                loadOffersIntoState(
                    repository = offerRepository,
                    account = account,
                    offerGroupId = offerGroupId,
                    state = offersState,
                    isRefreshing = false,
                    shouldUseOEBackend = shouldUseOEBackend
                )
            }
    }

    // Reloads after dismissal as a refresh, keeping existing offers visible. This runs alongside
    // the rewards refetch triggered by the same event.
    LaunchedEffect(events, account, offerGroupId, offersState, offerRepository) {
        events
            .filterIsInstance<GroupedOfferSelectionViewModel.Event.CyvoNexDismissed>()
            .collect { event ->
                if (event.id == GroupedOfferSelectionViewModel.Companion.ScreenName.screenName) {
                    loadOffersIntoState(
                        repository = offerRepository,
                        account = account,
                        offerGroupId = offerGroupId,
                        state = offersState,
                        isRefreshing = true,
                        shouldUseOEBackend = shouldUseOEBackend
                    )
                }
            }
    }

    // The same resume pattern as for rewards, but with its own flag. The offers and rewards
    // refreshes are armed and cleared independently.
    LaunchedEffect(lifecycle, isWaitingForResumeRefresh, account, offerGroupId, offersState, offerRepository) {
        lifecycle.repeatOnLifecycle {
            if (isWaitingForResumeRefresh.value) {
                loadOffersIntoState(
                    repository = offerRepository,
                    account = account,
                    offerGroupId = offerGroupId,
                    state = offersState,
                    isRefreshing = true,
                    shouldUseOEBackend = shouldUseOEBackend
                )
                // Cleared only after the reload completes, so one ViewOfferDetails produces at
                // most one resume reload.
                isWaitingForResumeRefresh.value = false
            }
        }
    }

    // The same ViewOfferDetails event also sets navigation and sends analytics in separate
    // collectors of the events flow.
    LaunchedEffect(events, isWaitingForResumeRefresh) {
        events
            .filterIsInstance<GroupedOfferSelectionViewModel.Event.ViewOfferDetails>()
            .collect {
                isWaitingForResumeRefresh.value = true
            }
    }

    return offersState
}

/**
 * Each offer becomes a card using the same kraken and current rewards list. Order is preserved,
 * and an empty list gives no rows.
 */
private fun mapToOfferRows(
    offers: List<Offer.StandaloneOffer>,
    kraken: LordeRioInfo,
    rewards: List<Reward>
): List<StandaloneOfferViewState> {
    return offers.map { offer ->
        offer.toFeaturedCard(kraken = kraken, rewards = rewards)
    }
}

@Composable
private fun trackAnalytics(
    events: Flow<GroupedOfferSelectionViewModel.Event>,
    analyticsProvider: AnalyticsProvider
) {
    // Restarted only when events or the provider change, so one collector sends analytics for the
    // screen's lifetime.
    LaunchedEffect(events, analyticsProvider) {
        events
            .collect {
                // Only offer detail taps are tracked, keyed by the offer slug. Other events are
                // ignored here.
                if (it is GroupedOfferSelectionViewModel.Event.ViewOfferDetails) {
                    analyticsProvider.sendEvent(
                        event = AnalyticsEvent.ViewOffer,
                        params = mapOf(
                            "offer_slug" to it.offerSlug
                        )
                    )
                }
            }
    }
}
