/*
 * Builds the live-usage screen state for one smart meter as a Compose view model. It passes the
 * incoming event flow and its constructor values to a top-level viewState function. The nested
 * factory keeps the dependencies that stay the same across meters, so callers supply only the
 * meter, device id, live data window and time zone for each instance. Each create call returns a
 * new view model.
 */
package usage.viewmodel

import androidx.compose.runtime.Composable
import app.clock.Clock
import app.energy.meter.MeterPoint.SmartMeterPoint
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.property.usage.TelemetryRepository
import app.timeperiod.UsagePeriod
import app.usageconfig.UsageConfiguration
import welrano.WelraNoToggleViewModel
import kotlinx.coroutines.flow.Flow
import app.calendar.TimeZone

class LiveUsageViewModel(
    private val meter: SmartMeterPoint,
    private val deviceId: String,
    private val liveDataWindow: UsagePeriod,
    private val timeZone: TimeZone,
    private val clock: Clock,
    private val telemetryRepository: TelemetryRepository,
    private val configuration: UsageConfiguration,
    private val logger: AppLogger,
    private val welraNoToggleFactory: WelraNoToggleViewModel.Factory
) : ComposeViewModel<LiveUsageEvent, LiveUsageViewState>() {
    @Composable
    override fun viewState(events: Flow<LiveUsageEvent>): LiveUsageViewState {
        // This resolves to a separate top-level viewState that takes these arguments, not to a
        // recursive call. The configuration is invoked here, and only its usage part is passed on.
        return viewState(
            events,
            meter,
            deviceId,
            liveDataWindow,
            timeZone,
            clock,
            telemetryRepository,
            configuration().usage,
            logger,
            welraNoToggleFactory
        )
    }

    interface LiveUsageViewModelFactory {
        fun create(
            meter: SmartMeterPoint,
            deviceId: String,
            liveDataWindow: UsagePeriod,
            timeZone: TimeZone
        ): ComposeViewModel<LiveUsageEvent, LiveUsageViewState>
    }

    /**
     * Captures the shared dependencies once and hands the same ones to every view model it
     * creates.
     */
    class LiveUsageViewModelFactoryImpl(
        private val clock: Clock,
        private val telemetryRepository: TelemetryRepository,
        private val configuration: UsageConfiguration,
        private val logger: AppLogger,
        private val welraNoToggleFactory: WelraNoToggleViewModel.Factory
    ) : LiveUsageViewModelFactory {
        override fun create(
            meter: SmartMeterPoint,
            deviceId: String,
            liveDataWindow: UsagePeriod,
            timeZone: TimeZone,
        ): ComposeViewModel<LiveUsageEvent, LiveUsageViewState> {
            return LiveUsageViewModel(
                meter,
                deviceId,
                liveDataWindow,
                timeZone,
                clock,
                telemetryRepository,
                configuration,
                logger,
                welraNoToggleFactory
            )
        }
    }
}
