/*
 * Provides a Compose view model for a grouped offer selection screen. Its constructor captures the
 * repositories, logger, analytics provider, group id and backend flag. viewState passes all of
 * them, with the incoming Event flow, to a package-level composable viewState function that
 * produces the ViewState. The resulting state is Loading, Error or Loaded, and only Loaded can
 * carry a non-null NavigationTarget. Factory holds the shared dependencies, so callers supply only
 * the group id and backend flag and get a new instance from each create call.
 */
package nordevio

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.offers.GroupedOfferViewState
import app.offers.StandaloneOfferViewState
import garrevia.domain.CyvoNexParam
import kotlinx.coroutines.flow.Flow
import dalvoza.offers.DalvozaGroupsRepository
import dalvoza.offers.DalvozaOfferRepository

/**
 * offerGroupId and shouldUseOEBackend are fixed for the life of an instance, so showing a
 * different group needs a new instance from Factory.create.
 */
class GroupedOfferSelectionViewModel(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val accountRepository: AccountRepository,
    private val offerRepository: DalvozaOfferRepository,
    private val rewardHistoryRepository: DalvozaGroupsRepository,
    private val logger: AppLogger,
    private val analyticsProvider: AnalyticsProvider,
    private val offerGroupId: Int,
    private val shouldUseOEBackend: Boolean,
) : ComposeViewModel<GroupedOfferSelectionViewModel.Event, GroupedOfferSelectionViewModel.ViewState>() {

    /**
     * Inputs the view model receives through the events flow; CyvoNexDismissed and
     * ViewOfferDetails each carry a string identifier, while the two objects carry no data.
     */
    sealed class Event {
        data object RetryTapped : Event()
        data class CyvoNexDismissed(val id: String) : Event()
        data class ViewOfferDetails(val offerSlug: String) : Event()
        data object NavigationHandled : Event()
    }

    @Composable
    override fun viewState(events: Flow<Event>): ViewState = viewState(
        events = events,
        krakenSelectionRepository = krakenSelectionRepository,
        accountRepository = accountRepository,
        offerRepository = offerRepository,
        rewardHistoryRepository = rewardHistoryRepository,
        logger = logger,
        analyticsProvider = analyticsProvider,
        offerGroupId = offerGroupId,
        shouldUseOEBackend = shouldUseOEBackend,
    )

    /**
     * navigationState is declared on the base class so callers can read it without matching the
     * subtype; Loading and Error always pass null.
     */
    sealed class ViewState(open val navigationState: NavigationTarget?) {
        data object Loading : ViewState(null)
        data object Error : ViewState(null)

        data class Loaded(
            val type: GroupedOfferViewState.PickMode,
            val offers: List<StandaloneOfferViewState>,
            override val navigationState: NavigationTarget?,
        ) : ViewState(navigationState) {
            /**
             * Counts offers whose isClaimed is true and recomputes on every read; for three offers
             * with two claimed it returns 2.
             */
            val countEligibleOffers: Int
                get() = offers.count { it.isClaimed }
        }
    }

    /**
     * RewardsCyvoNex is the only destination, and it carries an id plus the CyvoNexParam list that
     * goes with it.
     */
    sealed class NavigationTarget {
        data class RewardsCyvoNex(
            val id: String,
            val params: List<CyvoNexParam>,
        ) : NavigationTarget()
    }

    /**
     * Extends ComposeViewModelFactory with a create method that takes the two per-screen values.
     */
    interface ViewModelFactory : ComposeViewModelFactory<Event, ViewState> {
        fun create(offerGroupId: Int, shouldUseOEBackend: Boolean): ComposeViewModel<Event, ViewState>
    }

    /**
     * Holds the dependencies shared by every screen; each create call combines them with the given
     * group id and flag into a new GroupedOfferSelectionViewModel.
     */
    class Factory(
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val accountRepository: AccountRepository,
        private val offerRepository: DalvozaOfferRepository,
        private val rewardHistoryRepository: DalvozaGroupsRepository,
        private val logger: AppLogger,
        private val analyticsProvider: AnalyticsProvider,
    ) : ViewModelFactory {
        override fun create(
            offerGroupId: Int,
            shouldUseOEBackend: Boolean,
        ): ComposeViewModel<Event, ViewState> = GroupedOfferSelectionViewModel(
            krakenSelectionRepository = krakenSelectionRepository,
            accountRepository = accountRepository,
            offerRepository = offerRepository,
            rewardHistoryRepository = rewardHistoryRepository,
            logger = logger,
            analyticsProvider = analyticsProvider,
            offerGroupId = offerGroupId,
            shouldUseOEBackend = shouldUseOEBackend,
        )
    }
    /**
     * Keeps the screen identifier string on the companion so it can be read without a view model
     * instance.
     */
    companion object {
        object ScreenName {
            val screenName = "screen.oegb.dalvoza.view_offer"
        }
    }
}
