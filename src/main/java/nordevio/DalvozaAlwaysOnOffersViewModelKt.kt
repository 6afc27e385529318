package nordevio

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.error.ApiError
import app.error.DomainException
import app.flags.DalvozaAlwaysOnOffersUnavailableFlag
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import cylemex.Mode
import cylemex.OffersPage
import dalvoza.offers.DalvozaGroupsRepository
import dalvoza.offers.DalvozaOfferRepository
import featureflags.FeatureFlagManager
import featureflags.compose.collectAsState
import kotlinx.coroutines.flow.Flow
import nordevio.DalvozaAlwaysOnOffersViewModel.Event
import nordevio.DalvozaAlwaysOnOffersViewModel.ViewState
import offers.mapping.toUiModel

/** Progress of the requests for the always-on offer pages. */
private sealed class PageLoadState {
    data object Loading : PageLoadState()
    data object Idle : PageLoadState()
    data object LoadingMore : PageLoadState()
    data class Failed(val error: DomainException) : PageLoadState()
}

/**
 * Fetches one page of always-on offers: a null cursor starts again from the first page, any other
 * cursor appends the page after it. Only DomainException becomes Failed.
 */
@Suppress("InjectDispatcher")
private suspend fun loadPage(
    offerRepository: DalvozaOfferRepository,
    account: Account,
    cursor: String?,
    shouldUseOEBackend: Boolean,
    state: MutableState<PageLoadState>,
    logger: AppLogger,
) {
    state.value = if (cursor == null) PageLoadState.Loading else PageLoadState.LoadingMore
    state.value = try {
        offerRepository.refreshOffers(account.number, Mode.AlwaysOn, null, cursor, shouldUseOEBackend)
        PageLoadState.Idle
    } catch (e: DomainException) {
        logger.reportError(e)
        PageLoadState.Failed(e)
    }
}

/** Errors are reported, not rethrown, so a failed refetch keeps the last claimed rewards. */
@Suppress("InjectDispatcher")
private suspend fun refreshRewards(
    rewardsRepository: DalvozaGroupsRepository,
    account: Account,
    shouldUseOEBackend: Boolean,
    logger: AppLogger,
) {
    try {
        rewardsRepository.refreshOfferGroups(account.number, shouldUseOEBackend)
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}

/**
 * The always-on offers, first page on entry, the next page on LoadMoreTapped while the last page
 * says more remain, and the first page again (with the claimed rewards) on Refresh. While the
 * offers are flagged as temporarily unavailable nothing else is shown.
 */
@Composable
internal fun offersViewState(
    events: Flow<Event>,
    account: Account,
    shouldUseOEBackend: Boolean,
    featureFlagManager: FeatureFlagManager,
    offerRepository: DalvozaOfferRepository,
    rewardsRepository: DalvozaGroupsRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    logger: AppLogger,
): ViewState {
    val isUnavailable = featureFlagManager.collectAsState(DalvozaAlwaysOnOffersUnavailableFlag).value
    val kraken = remember(krakenSelectionRepository) { krakenSelectionRepository.getSelectedKraken() }

    val page = remember(offerRepository, account, shouldUseOEBackend) {
        offerRepository.dalvozaOffers(account.number, Mode.AlwaysOn, null, shouldUseOEBackend)
    }.collectAsState(null as OffersPage?).value
    val rewards = remember(rewardsRepository, account, shouldUseOEBackend) {
        rewardsRepository.getOfferGroups(account.number, shouldUseOEBackend)
    }.collectAsState(emptyList()).value

    val loadState = remember(account, shouldUseOEBackend) { mutableStateOf<PageLoadState>(PageLoadState.Loading) }
    // The latest page is read when LoadMoreTapped arrives, for its cursor.
    val currentPage = remember(account, shouldUseOEBackend) { mutableStateOf<OffersPage?>(null) }
    currentPage.value = page

    LaunchedEffect(account, shouldUseOEBackend, offerRepository, rewardsRepository) {
        refreshRewards(rewardsRepository, account, shouldUseOEBackend, logger)
        loadPage(offerRepository, account, null, shouldUseOEBackend, loadState, logger)
    }

    LaunchedEffect(events, account, shouldUseOEBackend, offerRepository, rewardsRepository) {
        events.collect { event ->
            when (event) {
                Event.Refresh -> {
                    refreshRewards(rewardsRepository, account, shouldUseOEBackend, logger)
                    loadPage(offerRepository, account, null, shouldUseOEBackend, loadState, logger)
                }

                Event.LoadMoreTapped -> {
                    val lastPage = currentPage.value
                    // A tap while a page is loading, or after the last page, is ignored.
                    if (loadState.value == PageLoadState.Idle && lastPage != null && lastPage.hasNextPage) {
                        loadPage(offerRepository, account, lastPage.endCursor, shouldUseOEBackend, loadState, logger)
                    }
                }
            }
        }
    }

    val state = loadState.value
    return when {
        isUnavailable -> ViewState.Error.TemporarilyUnavailableError
        state is PageLoadState.Failed ->
            if (state.error is ApiError) ViewState.Error.ApiError else ViewState.Error.GenericError
        state == PageLoadState.Loading || page == null -> ViewState.Loading
        else -> ViewState.Loaded(
            offers = page.offers.map { it.toUiModel(kraken, rewards) },
            canLoadMore = page.hasNextPage,
            isLoadingMore = state == PageLoadState.LoadingMore,
            // No help centre address reaches this view model, so no help link is shown.
            helpCentreLink = null,
        )
    }
}
