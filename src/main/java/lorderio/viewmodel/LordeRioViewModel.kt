/*
 * Exposes a possibly null dashboard card state for one account and property. The view model passes
 * the account, the property and each injected dependency to a package-level composable viewState,
 * which builds the card. Event values are dashboard actions that reach that function as the events
 * flow. FactoryImpl holds the shared dependencies and builds one view model per account and
 * property pair.
 */
package lorderio.viewmodel

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.dashboard.DashboardAction
import app.dashboard.DashboardCard.LordeRioCard
import app.lorderio.LordeRioStatusUseCase
import app.lorderio.FetchLordeRioStatusUseCase
import app.lorderio.HeadlessUrlFactory
import app.featureflags.FeatureFlagManager2
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import kotlinx.coroutines.flow.Flow

public class LordeRioViewModel(
    private val accountNumber: String,
    private val propertyId: String,
    private val fetchLordeRioStatusUseCase: FetchLordeRioStatusUseCase,
    private val lordeRioStatusUseCase: LordeRioStatusUseCase,
    private val getLordeRioLinkUseCase: HeadlessUrlFactory,
    private val featureFlagManager: FeatureFlagManager2,
    private val logger: AppLogger,
    private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<LordeRioViewModel.Event, LordeRioCard?>() {
    /**
     * The card type is nullable, so a null result is a valid state for this view model.
     */
    @Composable
    override fun viewState(events: Flow<Event>): LordeRioCard? {
        // Named arguments target the package-level overload that takes propertyId together with
        // the flag, logging and analytics dependencies.
        return lorderio.viewmodel.viewState(
            events = events,
            accountNumber = accountNumber,
            propertyId = propertyId,
            fetchLordeRioStatus = fetchLordeRioStatusUseCase,
            lordeRioStatus = lordeRioStatusUseCase,
            getLordeRioLink = getLordeRioLinkUseCase,
            featureFlagManager = featureFlagManager,
            logger = logger,
            analyticsProvider = analyticsProvider,
        )
    }

    /**
     * Event extends DashboardAction, so these objects can be passed wherever dashboard actions are
     * expected.
     */
    public sealed class Event : DashboardAction {
        public data object CardClicked : Event()

        public data object NavigationFinished : Event()

        public data object Refresh : Event()
    }

    /**
     * Factory returns the general ComposeViewModel type, so callers depend only on the event and
     * card types.
     */
    public interface Factory {
        public fun createViewModel(
            accountNumber: String,
            propertyId: String,
        ): ComposeViewModel<Event, LordeRioCard?>
    }

    public class FactoryImpl(
        private val fetchLordeRioStatusUseCase: FetchLordeRioStatusUseCase,
        private val lordeRioStatusUseCase: LordeRioStatusUseCase,
        private val getLordeRioLinkUseCase: HeadlessUrlFactory,
        private val featureFlagManager: FeatureFlagManager2,
        private val logger: AppLogger,
        private val analyticsProvider: AnalyticsProvider,
    ) : Factory {
        /**
         * The return type is narrowed to LordeRioViewModel, which an override may do because the
         * type is covariant.
         */
        override fun createViewModel(
            accountNumber: String,
            propertyId: String,
        ): LordeRioViewModel {
            // Each call makes a new instance, and all view models built by this factory share its
            // dependencies.
            return LordeRioViewModel(
                accountNumber = accountNumber,
                propertyId = propertyId,
                fetchLordeRioStatusUseCase = fetchLordeRioStatusUseCase,
                lordeRioStatusUseCase = lordeRioStatusUseCase,
                getLordeRioLinkUseCase = getLordeRioLinkUseCase,
                featureFlagManager = featureFlagManager,
                logger = logger,
                analyticsProvider = analyticsProvider,
            )
        }
    }
}
