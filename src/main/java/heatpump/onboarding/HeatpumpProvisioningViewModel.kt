package heatpump.onboarding

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.ble.BleSession
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import appconfig.AppConfigFetcher
import kotlinx.coroutines.flow.Flow
import serialization.JsonSerializer

/**
 * When given a SetupStateImpl, both of its lateinit fields must be assigned before this view model
 * reads them.
 */
class HeatpumpProvisioningViewModel(private val setupState: SetupState,
    private val deviceManager: BleSession,
    private val provisioningRepository: HeatpumpProvisioningRepository,
    private val appConfigFetcher: AppConfigFetcher,
    private val analyticsProvider: AnalyticsProvider,
    private val jsonSerializer: JsonSerializer,
    private val logger: AppLogger
) : ComposeViewModel<SetupEvent, HeatpumpOnboardingViewState>() {

    @Composable
    override fun viewState(events: Flow<SetupEvent>): HeatpumpOnboardingViewState {
        // Delegates to the top-level viewState function with every injected dependency. The events
        // flow is the only input that varies between calls.
        return viewState(events,
            setupState,
            deviceManager,
            provisioningRepository,
            appConfigFetcher,
            analyticsProvider,
            jsonSerializer,
            logger
        )
    }
}
