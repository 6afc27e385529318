/*
 * Builds the charge-history screen state for one device and account by passing the UI's event
 * flow, together with the repositories, use case, analytics and logger, to a composable viewState
 * function. The UI sends ViewModelEvent values and renders whichever of the four ViewState
 * variants comes back. Each variant carries the selected tab and whether filter tabs are shown. A
 * factory holds the shared dependencies and adds the per-screen device id and account number each
 * time it creates a view model.
 */
package app.flex.device

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.tormevik.model.ChargingProblem
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.SmartControlSessionsRepository
import kotlinx.coroutines.flow.Flow
import paging.PageCursor
import sessions.ChargeSession
import sessions.ChargeSessionsList
import fentania.FentaNiaControllableUseCase

@Suppress("ktlint:standard:max-line-length")
class ChargeHistoryViewModel(
    private val deviceId: FentaNiaDeviceId,
    private val accountNumber: String,
    private val chargeHistoryRepository: SmartControlSessionsRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val fentaNiaControllableUseCase: FentaNiaControllableUseCase,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<ChargeHistoryViewModel.ViewModelEvent, ChargeHistoryViewModel.ViewState>() {

    // Delegates to the top-level composable that builds the state from the events.
    @Composable
    override fun viewState(events: Flow<ViewModelEvent>): ViewState {
        // The arguments are positional, so any change to this list must keep the same order as the
        // parameters of the top-level viewState overload.
        return viewState(
            events,
            deviceId,
            accountNumber,
            chargeHistoryRepository,
            krakenSelectionRepository,
            fentaNiaControllableUseCase,
            analyticsProvider,
            logger,
        )
    }

    /**
     * Every ViewState variant holds one of these values, so the chosen tab is kept while the state
     * moves between loading, empty, loaded and error.
     */
    enum class TabItem { ALL, HOME, AWAY }

    /**
     * Being sealed, the state can be matched with an exhaustive when and needs no else branch.
     */
    sealed interface ViewState {
        val selectedTabItem: TabItem
        val showFilterTabs: Boolean

        data class Loading(
            override val selectedTabItem: TabItem,
            override val showFilterTabs: Boolean
        ) : ViewState

        data class Empty(
            override val selectedTabItem: TabItem,
            override val showFilterTabs: Boolean
        ) : ViewState

        /**
         * navigationState is nullable, so a Loaded state can exist with no navigation request in
         * it.
         */
        data class Loaded(
            override val selectedTabItem: TabItem,
            override val showFilterTabs: Boolean,
            val sessionsList: ChargeSessionsList,
            val navigationState: NavigationState?
        ) : ViewState

        data class Error(
            override val selectedTabItem: TabItem,
            override val showFilterTabs: Boolean
        ) : ViewState
    }

    sealed class NavigationState {
        /**
         * Carries the ChargingProblem list for the find-out-more destination.
         */
        data class ShowFindOutMore(val problems: List<ChargingProblem>) : NavigationState()
    }

    sealed interface LoadState {
        data object Loading : LoadState

        data object Success : LoadState

        /**
         * Failure is a plain class, so two failures are compared by identity rather than by value.
         * Its throwable is private, so code outside can tell only that a failure happened.
         */
        class Failure(private val e: Throwable) : LoadState
    }

    sealed interface ViewModelEvent {
        data class OnLoadMore(val cursor: PageCursor?) : ViewModelEvent

        data class OnFindOutMore(val session: ChargeSession) : ViewModelEvent

        data class OnSelectTabItem(val item: TabItem) : ViewModelEvent

        data object OnRetry : ViewModelEvent

        data object OnNavigationHandled : ViewModelEvent
    }

    /**
     * create takes only the per-screen values; everything else comes from the factory's own
     * construction.
     */
    interface ViewModelFactory : ComposeViewModelFactory<ViewModelEvent, ViewState> {
        fun create(deviceId: FentaNiaDeviceId, accountNumber: String): ComposeViewModel<ViewModelEvent, ViewState>
    }

    /**
     * Holds the shared dependencies, and each create call returns a new ChargeHistoryViewModel
     * without caching any earlier one.
     */
    class DefaultViewModelFactory(
        private val chargeHistoryRepository: SmartControlSessionsRepository,
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val fentaNiaControllableUseCase: FentaNiaControllableUseCase,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger
    ) : ViewModelFactory {
        override fun create(deviceId: FentaNiaDeviceId, accountNumber: String) =
            ChargeHistoryViewModel(
                deviceId = deviceId,
                accountNumber = accountNumber,
                chargeHistoryRepository = chargeHistoryRepository,
                krakenSelectionRepository = krakenSelectionRepository,
                fentaNiaControllableUseCase = fentaNiaControllableUseCase,
                analyticsProvider = analyticsProvider,
                logger = logger,
            )
    }
}
