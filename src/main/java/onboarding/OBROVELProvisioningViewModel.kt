/*
 * Adapts onboarding to the ComposeViewModel contract. The constructor gathers the provisioning
 * collaborators, the logger and the timing settings. viewState passes them, with the incoming
 * event flow, to another viewState overload that builds the screen state.
 */
package onboarding

import onboarding.OnboardingEvent as OnboardingEvent2
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.ble.BleSession
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.property.usage.PropertyDataSource
import app.config.AppConfigFetcher
import obrovel.ConsumerDeviceProvisioner

/**
 * The timeout defaults to 180 seconds and the poll interval to 10 seconds. Both are passed on in
 * whole milliseconds, so any part below a millisecond is dropped.
 */
class OBROVELProvisioningViewModel(
    private val setupState: ProvisioningDetails,
    private val deviceManager: BleSession,
    private val provisioningRepository: ConsumerDeviceProvisioner,
    private val smartDeviceRepository: PropertyDataSource,
    private val appConfigFetcher: AppConfigFetcher,
    private val analyticsProvider: AnalyticsProvider,
    private val timeout: Duration = 180.seconds,
    private val pollInterval: Duration = 10.seconds,
    private val logger: AppLogger
) : ComposeViewModel<OnboardingEvent2, OBROVELOnboardingViewState>() {
    /**
     * The poll interval comes before the timeout in the arguments; with the defaults that is 10000
     * and then 180000.
     */
    @Composable
    override fun viewState(events: Flow<OnboardingEvent2>): OBROVELOnboardingViewState =
        viewState(events, setupState, deviceManager, provisioningRepository, smartDeviceRepository, appConfigFetcher, analyticsProvider, pollInterval.inWholeMilliseconds, timeout.inWholeMilliseconds, logger)
}
