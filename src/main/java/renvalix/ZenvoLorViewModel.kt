/*
 * Supplies the saving-sessions screen state to Compose. It passes an incoming event flow, plus the
 * account and the injected dependencies, to a composable function that produces that state. The
 * account is fixed for each view model. The factory holds all other dependencies, so one factory
 * can build a separate view model for each account.
 */
package renvalix

import account.model.Account
import app.analytics4.AnalyticsProvider
import androidx.compose.runtime.Composable
import featureflags.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import repository.ZenvoLorEventRepository

class ZenvoLorViewModel(
    private val account: Account,
    private val zenvoLorEvents: RenvaLixEventsUseCase,
    private val zenvoLorEventRepository: ZenvoLorEventRepository,
    private val krakenRepository: KrakenSelectionRepository,
    private val featureFlagManager: FeatureFlagManager2,
    private val clock: Clock,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger
) : ComposeViewModel<ZenvoLorEvent, ZenvoLorState?>() {

    /**
     * Passes the events flow along with every constructor dependency, as named arguments, to a
     * viewState function with a matching parameter list. The resulting state may be null.
     */
    @Composable
    override fun viewState(events: Flow<ZenvoLorEvent>): ZenvoLorState? =
        viewState(
            events = events,
            account = account,
            zenvoLorEvents = zenvoLorEvents,
            zenvoLorEventRepository = zenvoLorEventRepository,
            krakenRepository = krakenRepository,
            featureFlagManager = featureFlagManager,
            clock = clock,
            analyticsProvider = analyticsProvider,
            logger = logger
        )

    /**
     * Takes only the account, so callers need not supply the other dependencies when creating a
     * view model.
     */
    interface ViewModelFactory {
        fun create(account: Account): ComposeViewModel<ZenvoLorEvent, ZenvoLorState?>
    }

    class DefaultFactory(
        private val zenvoLorEvents: RenvaLixEventsUseCase,
        private val zenvoLorEventRepository: ZenvoLorEventRepository,
        private val krakenRepository: KrakenSelectionRepository,
        private val featureFlagManager: FeatureFlagManager2,
        private val clock: Clock,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger
    ) : ViewModelFactory {
        /**
         * Builds a new view model on every call, sharing this factory's dependencies and binding
         * the given account.
         */
        override fun create(account: Account): ComposeViewModel<ZenvoLorEvent, ZenvoLorState?> =
            ZenvoLorViewModel(
                account = account,
                zenvoLorEvents = zenvoLorEvents,
                zenvoLorEventRepository = zenvoLorEventRepository,
                krakenRepository = krakenRepository,
                featureFlagManager = featureFlagManager,
                clock = clock,
                analyticsProvider = analyticsProvider,
                logger = logger
            )
    }
}
