/*
 * Builds a screen ViewState from an account, a flow of ViewEvent and two repositories, recomputing
 * it on each recomposition. buildViewState runs an initial fetch that fills EldaRiaRepository and
 * observes the repository's page container. Once that fetch completes, it hands off to
 * loadedViewState, which maps items into a Loaded state, or, when there are none, refreshes split
 * data and builds NoReferrals. Separate LaunchedEffect collectors on the same events flow handle
 * retry, load-more, share navigation and analytics. Each of these keeps its state in remembered
 * MutableState holders that recomposition reads.
 */
package eldaria

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import referral.ReferralRepository
import referral.toReferralState

/**
 * Forwards to the private fetchEldaRia so that the initial load and every retry run the same
 * Loading to Completed or Error sequence on the given state.
 */
internal suspend fun fetchEldaRiaEntry(
    repository: EldaRiaRepository,
    account: Account,
    state: MutableState<LoadState>,
    logger: AppLogger,
) {
    fetchEldaRia(repository, account, state, logger)
}

/**
 * Must be called from composition; it returns the ViewState for the current recomposition and is
 * recomputed whenever any state it reads changes.
 */
@Composable
fun viewState(
    events: Flow<ViewEvent>,
    account: Account,
    analytics: AnalyticsProvider,
    logger: AppLogger,
    repository: EldaRiaRepository,
    referralRepository: ReferralRepository,
): ViewState {
    return buildViewState(
        events = events,
        account = account,
        analytics = analytics,
        logger = logger,
        repository = repository,
        referralRepository = referralRepository,
    )
}

@Composable
private fun fetchInitialEldaRia(
    account: Account,
    events: Flow<ViewEvent>,
    logger: AppLogger,
    repository: EldaRiaRepository,
): State<LoadState> {
    // Keyed on account, so switching accounts starts again from Loading instead of keeping the
    // previous account's result.
    val state = remember(account) { mutableStateOf<LoadState>(LoadState.Loading) }

    // Restarts, and cancels the running fetch, whenever account, state or repository change.
    LaunchedEffect(account, state, repository) {
        fetchEldaRiaEntry(
            repository = repository,
            account = account,
            state = state,
            logger = logger,
        )
    }

    // Retry clicks reload the first page.
    LaunchedEffect(events, account, state, repository) {
        // Because collect runs its block to completion, the collector does not start another fetch
        // until the current one returns.
        events
            .filterIsInstance<ViewEvent.RetryButtonClicked>()
            .collect {
                fetchEldaRiaEntry(
                    repository = repository,
                    account = account,
                    state = state,
                    logger = logger,
                )
            }
    }

    return state
}

private suspend fun fetchEldaRia(
    repository: EldaRiaRepository,
    account: Account,
    state: MutableState<LoadState>,
    logger: AppLogger,
) {
    try {
        // Resetting to Loading lets a retry after Error show the loading view again;
        // buildViewState then removes loadedViewState from composition until the fetch ends.
        state.value = LoadState.Loading
        // The returned page is not read here. The list comes from observeEldaRia, so this
        // call only has to fill the repository. Only DomainException is caught; cancellation and
        // other exceptions propagate.
        repository.fetchReferralPage(account = account, cursor = null)
        state.value = LoadState.Completed
    } catch (e: DomainException) {
        // Only a DomainException is turned into Error, so this path never leaves the state at
        // Loading.
        logger.reportError(e)
        state.value = LoadState.Error
    }
}

@Composable
private fun loadedViewState(
    events: Flow<ViewEvent>,
    account: Account,
    pageContainer: EldaRiaPageContainer,
    logger: AppLogger,
    repository: EldaRiaRepository,
    referralRepository: ReferralRepository,
): ViewState {
    // Not keyed, so it lasts as long as loadedViewState stays in composition; a return to Loading
    // drops it and the next Completed starts again at false.
    val isLoadingNextPage = remember { mutableStateOf(false) }

    // Keyed on pageContainer.cursor, so whenever a new page changes the cursor the collector
    // restarts and sends later clicks with the newest cursor.
    LaunchedEffect(events, account, pageContainer.cursor, repository, logger) {
        events
            .filterIsInstance<ViewEvent.LoadMoreClicked>()
            .collect {
                try {
                    // The Loaded state below reads this flag, so it shows the in-progress
                    // indicator from here until the fetch succeeds or throws a DomainException.
                    isLoadingNextPage.value = true
                    repository.fetchReferralPage(
                        account = account,
                        cursor = pageContainer.cursor,
                    )
                    isLoadingNextPage.value = false
                } catch (e: DomainException) {
                    logger.reportError(e)
                    isLoadingNextPage.value = false
                }
            }
    }

    // An empty container after Completed switches to the no-referrals path; the load-more
    // collector above keeps running in both branches.
    return if (pageContainer.items.isEmpty()) {
        produceNoReferralsViewState(
            events = events,
            account = account,
            logger = logger,
            referralRepository = referralRepository,
        )
    } else {
        ViewState.Loaded(
            hasNextPage = pageContainer.hasNextPage,
            isLoadingNextPage = isLoadingNextPage.value,
            items = mapReferralItems(pageContainer.items),
        )
    }
}

@Composable
private fun produceNavigationState(events: Flow<ViewEvent>): State<ReferralAction?> {
    // Null means nothing to navigate to. ShareLinkButtonClicked sets ShareReferral with the
    // event's url until a NavigationHandled event clears it.
    val navigationState = remember { mutableStateOf<ReferralAction?>(null) }

    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                is ViewEvent.NavigationHandled -> {
                    navigationState.value = null
                }
                is ViewEvent.ShareLinkButtonClicked -> {
                    navigationState.value = ReferralAction.ShareReferral(event.url)
                }
                else -> {}
            }
        }
    }

    return navigationState
}

@Composable
private fun produceNoReferralsViewState(
    events: Flow<ViewEvent>,
    account: Account,
    logger: AppLogger,
    referralRepository: ReferralRepository,
): ViewState {
    val loadState = remember(account) { mutableStateOf<LoadState>(LoadState.Loading) }
    val navigationState = produceNavigationState(events = events)
    // Remembered so that recomposition does not create a new observation; the value stays null
    // until the flow first emits.
    val split = remember(account, referralRepository) {
        referralRepository.observeSplit(accountNumber = account.number)
    }.collectAsState(initial = null)

    // Runs once per account and referralRepository; retry events do not restart this refresh.
    LaunchedEffect(account, referralRepository) {
        try {
            loadState.value = LoadState.Loading
            referralRepository.refreshReferrals(accountNumber = account.number)
            loadState.value = LoadState.Completed
        } catch (e: DomainException) {
            logger.reportError(e)
            loadState.value = LoadState.Error
        }
    }

    // For example, a successful refresh whose split is still null, or does not convert through
    // toReferralState, yields Error rather than NoReferrals.
    return when (loadState.value) {
        LoadState.Loading -> ViewState.Loading
        LoadState.Error -> ViewState.Error
        LoadState.Completed -> {
            // Missing split data is shown as an error.
            val referralSplit = split.value?.toReferralState()
            if (referralSplit == null) {
                ViewState.Error
            } else {
                ViewState.NoReferrals(
                    navigationState = navigationState.value,
                    referralType = referralSplit,
                )
            }
        }
    }
}

/**
 * Copies the fields one to one, keeping the input order; an empty list maps to an empty list.
 */
private fun mapReferralItems(
    items: List<EldaRiaPageContainer.Referral>,
): List<EldaRiaListItem> {
    return items.map { item ->
        EldaRiaListItem(
            id = item.id,
            referredName = item.name,
            referredDate = item.joinDate,
            status = item.paymentStatus,
        )
    }
}

@Composable
private fun trackAnalytics(
    events: Flow<ViewEvent>,
    analytics: AnalyticsProvider,
) {
    val lifecycle = currentPlatformLifecycle()

    // trackScreen is called each time lifecycle.repeat invokes its block, not once per
    // composition.
    LaunchedEffect(lifecycle, analytics) {
        lifecycle.repeat {
            analytics.trackScreen(AnalyticsScreen.EldaRia)
        }
    }

    LaunchedEffect(events, analytics) {
        // Sends ReferFriend for each ShareLinkButtonClicked this collector receives and ignores
        // every other event.
        events.collect { event ->
            when (event) {
                is ViewEvent.ShareLinkButtonClicked -> {
                    analytics.sendEvent(AnalyticsEvent.ReferFriend)
                }
                else -> {}
            }
        }
    }
}

@Composable
private fun buildViewState(
    events: Flow<ViewEvent>,
    account: Account,
    analytics: AnalyticsProvider,
    logger: AppLogger,
    repository: EldaRiaRepository,
    referralRepository: ReferralRepository,
): ViewState {
    val loadState = fetchInitialEldaRia(
        account = account,
        events = events,
        logger = logger,
        repository = repository,
    )

    // Remembered per account and repository so the observation is not restarted on each
    // recomposition.
    val eldaRia = remember(account, repository) {
        repository.observeEldaRia(account)
    }

    // Starts from EMPTY and is collected while the initial fetch is still Loading, so by Completed
    // it may already hold the fetched page.
    val pageContainer = eldaRia.collectAsState(
        initial = EldaRiaPageContainer.EMPTY,
    )

    trackAnalytics(
        events = events,
        analytics = analytics,
    )

    // Trace: the first composition shows Loading, a successful fetch gives Completed and delegates
    // to loadedViewState with the current container, and a retry sets Loading again.
    return when (loadState.value) {
        LoadState.Loading -> ViewState.Loading
        LoadState.Error -> ViewState.Error
        LoadState.Completed -> loadedViewState(
            events = events,
            account = account,
            pageContainer = pageContainer.value,
            logger = logger,
            repository = repository,
            referralRepository = referralRepository,
        )
    }
}
