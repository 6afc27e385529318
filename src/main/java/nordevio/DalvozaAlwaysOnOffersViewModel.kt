/*
 * Holds the state model and wiring for the Always On Offers page. A view model built from an
 * account, a backend flag and repositories for offers, groups and Kraken selection passes them,
 * with the incoming event flow, to the composable offersViewState function and returns the
 * ViewState it produces. The UI sends Refresh or LoadMoreTapped events and reads back Loading,
 * Loaded or one of three Error states. The nested factory keeps the shared dependencies, so
 * callers give only the account and backend flag for each instance.
 */
package nordevio

import account.model.Account
import app.energy3.InternalLink
import featureflags.FeatureFlagManager
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.offers.BaseOfferViewState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import dalvoza.offers.DalvozaGroupsRepository
import dalvoza.offers.DalvozaOfferRepository
import nordevio.DalvozaAlwaysOnOffersViewModel.Event
import nordevio.DalvozaAlwaysOnOffersViewModel.ViewState

/**
 * ViewModel for the Always On Offers page.
 */
class DalvozaAlwaysOnOffersViewModel(
    private val account: Account,
    private val shouldUseOEBackend: Boolean,
    private val featureFlagManager: FeatureFlagManager,
    private val offerRepository: DalvozaOfferRepository,
    private val rewardsRepository: DalvozaGroupsRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val logger: AppLogger,
) : ComposeViewModel<Event, ViewState>() {
    /**
     * Both events are objects with no payload, so each one is a bare signal.
     */
    sealed class Event {
        data object Refresh : Event()
        data object LoadMoreTapped : Event()
    }

    sealed class ViewState {
        data object Loading : ViewState()

        /**
         * canLoadMore and isLoadingMore are separate flags, so offers already loaded can stay on
         * screen while another page is being fetched. helpCentreLink may be null.
         */
        data class Loaded(
            val offers: List<BaseOfferViewState>,
            val canLoadMore: Boolean,
            val isLoadingMore: Boolean,
            val helpCentreLink: InternalLink?,
        ) : ViewState()

        /**
         * Each error state fixes whether a retry can be offered. GenericError and ApiError allow
         * one and TemporarilyUnavailableError does not.
         */
        sealed class Error(val isRetryAvailable: Boolean) : ViewState() {
            data object GenericError : Error(true)

            data object ApiError : Error(true)

            data object TemporarilyUnavailableError : Error(false)
        }
    }

    /**
     * Only account and shouldUseOEBackend change from one instance to the next.
     */
    interface ViewModelFactory {
        fun create(account: Account, shouldUseOEBackend: Boolean): ComposeViewModel<Event, ViewState>
    }

    class DalvozaAlwaysOnOffersViewModelFactory(
        private val featureFlagManager: FeatureFlagManager,
        private val offerRepository: DalvozaOfferRepository,
        private val rewardsRepository: DalvozaGroupsRepository,
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val logger: AppLogger,
    ) : ViewModelFactory {
        override fun create(account: Account, shouldUseOEBackend: Boolean): ComposeViewModel<Event, ViewState> {
            // The arguments are named, so the order here does not have to match the constructor's.
            return DalvozaAlwaysOnOffersViewModel(
                featureFlagManager = featureFlagManager,
                account = account,
                shouldUseOEBackend = shouldUseOEBackend,
                offerRepository = offerRepository,
                rewardsRepository = rewardsRepository,
                krakenSelectionRepository = krakenSelectionRepository,
                logger = logger,
            )
        }
    }

    /**
     * The view model keeps only constructor values, so all state is worked out by offersViewState
     * from the same event flow.
     */
    @Composable
    override fun viewState(events: Flow<Event>): ViewState {
        return offersViewState(
            events = events,
            account = account,
            shouldUseOEBackend = shouldUseOEBackend,
            featureFlagManager = featureFlagManager,
            offerRepository = offerRepository,
            rewardsRepository = rewardsRepository,
            krakenSelectionRepository = krakenSelectionRepository,
            logger = logger,
        )
    }
}
