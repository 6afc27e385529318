/*
 * Exposes the heat pump controls screen as a Compose view model: screen events go in as a flow,
 * and the composable viewState call returns one ViewState. The package-level viewState function
 * builds that state from the event flow and every repository, use case, logger and analytics
 * provider held here. ViewState is Loading, Error or Loaded, and each variant carries an optional
 * NavigationState naming a screen to open. ViewModelFactoryImpl holds the shared dependencies and
 * builds one view model per device id.
 */
package heatpump.controls

import heatpump.controls.FlexHeatPumpControlsViewModel.ViewEvent
import heatpump.controls.FlexHeatPumpControlsViewModel.ViewState
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.device.flex.FlexHeatPump
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.tormevik.model.DeviceTelemetry.HeatPumpTelemetry
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.FentaNiaMode
import app.fentania.repository.DeviceTelemetryRepository
import app.fentania.repository.SmartControlRepository
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import app.fentania.repository.FentaNiaDeviceSettingsRepository
import account.AccountRepository
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone
import kotlinx.coroutines.flow.Flow
import fentania.FentaNiaControllableUseCase

/**
 * Holds only the device id and its dependencies, with no mutable fields, so all screen state is
 * derived inside the composable viewState call.
 */
public class FlexHeatPumpControlsViewModel(
    private val deviceId: FentaNiaDeviceId,
    private val analyticsProvider: AnalyticsProvider,
    private val accountRepository: AccountRepository,
    private val stateRepository: FentaNiaDeviceSettingsRepository,
    private val telemetryRepository: DeviceTelemetryRepository,
    private val smartControlRepository: SmartControlRepository,
    private val preferencesRepository: FentaNiaDevicePreferencesRepository,
    private val fentaNiaControllableUseCase: FentaNiaControllableUseCase,
    private val logger: AppLogger,
) : ComposeViewModel<ViewEvent, ViewState>() {

    @Composable
    override fun viewState(events: Flow<ViewEvent>): ViewState {
        // The package-qualified name selects the top-level function rather than this member
        // override of the same name; stateRepository is handed over under the
        // deviceSettingsRepository parameter name.
        return heatpump.controls.viewState(
            navigationEvents = events,
            deviceId = deviceId,
            analyticsProvider = analyticsProvider,
            accountRepository = accountRepository,
            deviceSettingsRepository = stateRepository,
            telemetryRepository = telemetryRepository,
            smartControlRepository = smartControlRepository,
            preferencesRepository = preferencesRepository,
            fentaNiaControllableUseCase = fentaNiaControllableUseCase,
            logger = logger,
        )
    }

    /**
     * Inputs the screen sends through the events flow passed to viewState.
     */
    public sealed interface ViewEvent {
        /**
         * silently defaults to false, so a plain OnRefresh() asks for a non-silent refresh.
         */
        public data class OnRefresh(val silently: Boolean = false) : ViewEvent
        public data object OnResumeSmartControl : ViewEvent
        public data object OnSettingsTapped : ViewEvent
        public data object OnNavigationComplete : ViewEvent
        /**
         * The parameter type is HeatPumpMode.On, so this event cannot be built with any other
         * mode.
         */
        public data class OnZoneTapped(val heatPumpMode: HeatPumpMode.On) : ViewEvent
        /**
         * Carries the mode to view, the optional preference mode and the temperature range,
         * matching the viewHeatPumpMode and temperatureRangeInCelsius fields of
         * NavigationState.SchedulesScreen.
         */
        public data class OnSchedulesTapped(
            val viewHeatPumpMode: HeatPumpMode.On,
            val preferenceMode: FentaNiaMode?,
            val temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
        ) : ViewEvent
    }

    public sealed interface ViewState {
        /**
         * Declared on the interface, so Loading and Error can carry a navigation target just as
         * Loaded can.
         */
        public val navigationState: NavigationState?

        public data class Loading(override val navigationState: NavigationState?) : ViewState
        public data class Error(override val navigationState: NavigationState?) : ViewState

        /**
         * heatPump, telemetry, deviceState and temperatureRangeInCelsius are non-null, so a Loaded
         * value can only be built once all four are available; latestTimeStamp, selectedMode and
         * preferenceMode may stay null.
         */
        public data class Loaded(
            override val navigationState: NavigationState?,
            val heatPump: FlexHeatPump,
            val latestTimeStamp: kotlin.time.Instant?,
            val telemetry: HeatPumpTelemetry,
            val selectedMode: HeatPumpMode?,
            val deviceState: SmartControlState,
            val preferenceMode: FentaNiaMode?,
            val temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
            val isHeatPumpThermostatDisplayEnabled: Boolean,
            val isHeatPumpSwitchingMode: Boolean,
            val isHeatPumpModeSwitchEnabled: Boolean,
            val resumeSmartControlInProgress: Boolean,
        ) : ViewState {
        }
    }

    /**
     * Both destinations carry the account number as a String alongside the device id.
     */
    public sealed class NavigationState {
        public data class SettingsScreen(
            val deviceId: FentaNiaDeviceId,
            val accountNumber: String,
        ) : NavigationState()

        /**
         * viewHeatPumpMode is restricted to HeatPumpMode.On while currentHeatPumpMode accepts any
         * HeatPumpMode, so the two values can differ.
         */
        public data class SchedulesScreen(
            val accountNumber: String,
            val deviceId: FentaNiaDeviceId,
            val viewHeatPumpMode: HeatPumpMode.On,
            val currentHeatPumpMode: HeatPumpMode,
            val temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
        ) : NavigationState()
    }

    /**
     * Adds a create overload taking the device id, since each view model needs a per-device id
     * that the shared dependencies do not provide.
     */
    public interface ViewModelFactory : ComposeViewModelFactory<ViewEvent, ViewState> {
        public fun create(deviceId: FentaNiaDeviceId): ComposeViewModel<ViewEvent, ViewState>
    }

    public class ViewModelFactoryImpl(
        private val analyticsProvider: AnalyticsProvider,
        private val accountRepository: AccountRepository,
        private val stateRepository: FentaNiaDeviceSettingsRepository,
        private val telemetryRepository: DeviceTelemetryRepository,
        private val smartControlRepository: SmartControlRepository,
        private val preferencesRepository: FentaNiaDevicePreferencesRepository,
        private val fentaNiaControllableUseCase: FentaNiaControllableUseCase,
        private val logger: AppLogger,
    ) : ViewModelFactory {

        /**
         * Each call builds a new view model; only the device id differs between instances, and
         * every other dependency is the same object held by this factory.
         */
        override fun create(
            deviceId: FentaNiaDeviceId
        ): FlexHeatPumpControlsViewModel {
            return FlexHeatPumpControlsViewModel(
                deviceId = deviceId,
                analyticsProvider = analyticsProvider,
                accountRepository = accountRepository,
                stateRepository = stateRepository,
                telemetryRepository = telemetryRepository,
                smartControlRepository = smartControlRepository,
                preferencesRepository = preferencesRepository,
                fentaNiaControllableUseCase = fentaNiaControllableUseCase,
                logger = logger,
            )
        }
    }
}
