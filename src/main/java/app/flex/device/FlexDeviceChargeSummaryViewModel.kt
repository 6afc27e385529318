/*
 * Declares a Compose-driven view model for the charge summary of one device on one account, along
 * with its view states, UI events, load status, navigation targets and factory. The view model
 * holds no mutable state of its own. Its viewState hands the incoming event flow and every
 * constructor dependency to a separate composable viewState function. The factory keeps the
 * dependencies that are shared across screens and pairs them with the account and device given at
 * creation.
 */
package app.flex.device

import account.model.Account
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.featureflags.FeatureFlagManager2
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.tormevik.model.TormeVikSession
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.model.ChargeSession
import app.fentania.repository.FentaNiaDeviceChargeSummaryRepository
import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelEvent as Event
import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelFactory as ViewModelFactory
import kotlinx.coroutines.flow.Flow

class FlexDeviceChargeSummaryViewModel(
    private val account: Account,
    private val device: FentaNiaDevice,
    private val chargeSummaryRepository: FentaNiaDeviceChargeSummaryRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val featureFlagManager: FeatureFlagManager2,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<Event, FlexDeviceChargeSummaryViewModel.ViewState>() {

    /**
     * The state logic lives outside the class, so this override only forwards the event flow plus
     * the account, device, two repositories, flag manager, analytics provider and logger in a
     * fixed order.
     */
    @Composable
    override fun viewState(events: Flow<Event>): ViewState =
        viewState(
            events = events,
            account,
            device,
            chargeSummaryRepository,
            krakenSelectionRepository,
            featureFlagManager,
            analyticsProvider,
            logger,
        )

    /**
     * There are four alternatives. A when over ViewState must handle ErrorState, HiddenState,
     * LoadedState and LoadingState unless it has an else branch.
     */
    sealed interface ViewState {
        data object ErrorState : ViewState
        data object HiddenState : ViewState

        // Both lastChargeSession and navigationState are nullable, so a loaded screen can have no
        // last session and no navigation target.
        data class LoadedState(
            val lastChargeSession: ChargeSession?,
            val showViewChargeHistoryButton: Boolean,
            val navigationState: NavigationState?
        ) : ViewState

        data object LoadingState : ViewState
    }

    /**
     * These events are the values carried by the Flow passed into viewState. Only FindOutMoreEvent
     * carries data: the ChargeSession it refers to.
     */
    sealed interface FlexDeviceChargeSummaryViewModelEvent {
        data class FindOutMoreEvent(val session: ChargeSession) : Event
        data object NavigationHandledEvent : Event
        data object ViewChargeHistoryEvent : Event
        data object RefreshEvent : Event
    }

    sealed interface LoadStatus {
        /**
         * Failed is a plain class, not a data class, so two instances compare equal only by
         * identity. Its throwable is private and cannot be read from outside.
         */
        class Failed(private val e: Throwable) : LoadStatus

        data object Loading : LoadStatus

        data object Succeeded : LoadStatus
    }

    /**
     * Being data classes, two targets with the same account number and device id, or the same
     * problem list, compare equal.
     */
    sealed class NavigationState {
        data class ShowChargeHistoryScreen(val accountNumber: String, val deviceId: FentaNiaDeviceId) :
            NavigationState()

        data class ShowFindOutMore(val problems: List<TormeVikSession.ChargingProblem>) :
            NavigationState()
    }

    interface FlexDeviceChargeSummaryViewModelFactory : ComposeViewModelFactory<Event, ViewState> {
        fun create(account: Account, device: FentaNiaDevice): ComposeViewModel<Event, ViewState>
    }

    class DefaultViewModelFactory(
        private val chargeSummaryRepository: FentaNiaDeviceChargeSummaryRepository,
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val featureFlagManager: FeatureFlagManager2,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger
    ) : ViewModelFactory {
        /**
         * Every call builds a new view model instance, while all of them share the dependencies
         * held by this factory.
         */
        override fun create(
            account: Account,
            device: FentaNiaDevice
        ): ComposeViewModel<Event, ViewState> = FlexDeviceChargeSummaryViewModel(
            account = account,
            device = device,
            chargeSummaryRepository = chargeSummaryRepository,
            krakenSelectionRepository = krakenSelectionRepository,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }
}
