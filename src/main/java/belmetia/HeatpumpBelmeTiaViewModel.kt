/*
 * Exposes heat pump flow settings as Compose state: viewState turns the incoming event Flow into a
 * FlowViewState by handing it to flowSettingsState with the controller and the injected services.
 * The factory holds those services, so callers supply only the controller.
 */
package belmetia

import androidx.compose.runtime.Composable
import app.account.BelmeTiaApi
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import heatpump.HeatpumpController
import kotlinx.coroutines.flow.Flow

class HeatpumpBelmeTiaViewModel(
    private val heatpump: HeatpumpController,
    private val configurationRepository: BelmeTiaApi,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<FlowEvent, FlowViewState>() {

    @Composable
    override fun viewState(events: Flow<FlowEvent>): FlowViewState {
        // Every call passes the same constructor dependencies, and this class keeps no mutable
        // fields of its own.
        return flowSettingsState(
            events,
            heatpump,
            configurationRepository,
            analyticsProvider,
            logger
        )
    }

    interface ViewModelFactory : ComposeViewModelFactory<FlowEvent, FlowViewState> {
        fun create(heatpump: HeatpumpController) : ComposeViewModel<FlowEvent, FlowViewState>
    }
    class ViewModelFactoryImpl(
        private val configurationRepository: BelmeTiaApi,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
    ) : ViewModelFactory {
        /**
         * Each call builds a new view model that shares this factory's repository, analytics
         * provider and logger.
         */
        override fun create(heatpump: HeatpumpController): ComposeViewModel<FlowEvent, FlowViewState> {
            return HeatpumpBelmeTiaViewModel(
                heatpump,
                configurationRepository,
                analyticsProvider,
                logger,
            )
        }
    }
}
