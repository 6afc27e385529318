/*
 * Backs the heat pump provisioning screen by holding the setup state, BLE session, provisioning
 * repository, config fetcher, analytics, JSON serializer and logger. On each composition it hands
 * them, with the incoming setup events, to a composable viewState function that builds the
 * onboarding view state.
 */
package heatpump.onboarding

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.ble.BleSession
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.config.AppConfigFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

internal class HeatpumpProvisioningViewModel(private val setupState: SetupState,
    private val deviceManager: BleSession,
    private val provisioningRepository: ProvisioningRepository,
    private val appConfigFetcher: AppConfigFetcher,
    private val analyticsProvider: AnalyticsProvider,
    private val jsonSerializer: Json,
    private val logger: AppLogger
) : ComposeViewModel<SetupEvent, OEHeatpumpOnboardingViewState>() {

    @Composable
    override fun viewState(events: Flow<SetupEvent>): OEHeatpumpOnboardingViewState {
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
