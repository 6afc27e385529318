/*
 * Presents heat pump controls for Compose: UI events come in as ControlsEvent values and go out as
 * a ViewState that is loading, an error, or a heating or hot water controls screen. The class
 * keeps no state of its own. viewState hands the event flow, every injected repository, the logger
 * and analytics to viewStateDelegate and returns what it yields. Mode and temperature changes both
 * implement OnHeatingCommand, so handling code can treat them alike and read the zone parameters
 * to send. Navigation to settings is exposed as part of the state, with NavigationHandled as the
 * matching event.
 */
package heatpump.controls

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.device.settings.OperationMode
import app.device.settings.ZoneType
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.property4.PropertyRepository
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.AlertRepository
import app.fentania.repository.DevicesRepository
import app.fentania.repository.HeatPumpRepository
import heatpump.model.HeatpumpZoneParameters
import kotlinx.coroutines.flow.Flow
import range.ValueRange

internal class DaikinHeatPumpControlsViewModel(
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val fentaNiaDevicesRepository: DevicesRepository,
    private val heatPumpRepository: HeatPumpRepository,
    private val alertRepository: AlertRepository,
    private val logger: AppLogger,
    private val analyticsProvider: AnalyticsProvider,
) : ComposeViewModel<DaikinHeatPumpControlsViewModel.ControlsEvent, DaikinHeatPumpControlsViewModel.ViewState>() {

    /**
     * Sealed, so a when over the state must cover loading, error and both controls screens.
     */
    sealed interface ViewState {
        data object LoadingState : ViewState

        /**
         * The error kind is private and may be null, so outside code can tell this state apart
         * only by its type, not by what went wrong.
         */
        data class ErrorState(private val error: ErrorKind?) : ViewState

        /**
         * Groups the fields both screens share, so UI code can draw the common controls without
         * first checking which screen it has.
         */
        sealed interface ControlsViewState : ViewState {
            val navigationState: NavigationState?
            val isError: Boolean
            val showUnableToUpdateMessage: Boolean
            val isConnected: Boolean
            val availableZones: List<ZoneType>
            val mode: OperationMode
            val availableModes: List<OperationMode>
            val currentTemperature: Double?

            data class HeatingState(
                override val navigationState: NavigationState?,
                private val alertMessage: String?,
                override val isError: Boolean,
                override val showUnableToUpdateMessage: Boolean,
                override val isConnected: Boolean,
                override val availableZones: List<ZoneType>,
                override val mode: OperationMode,
                override val availableModes: List<OperationMode>,
                override val currentTemperature: Double?,
                val targetTemperature: Double?,
                val availableTemperatureRange: ValueRange<Double>,
                val temperatureStep: Double,
            ) : ControlsViewState

            /**
             * Unlike HeatingState, it has no target temperature, range or step, so only the
             * heating screen carries a temperature setting.
             */
            data class HotWaterState(
                override val navigationState: NavigationState?,
                private val alertMessage: String?,
                override val isError: Boolean,
                override val showUnableToUpdateMessage: Boolean,
                override val isConnected: Boolean,
                override val availableZones: List<ZoneType>,
                override val mode: OperationMode,
                override val availableModes: List<OperationMode>,
                override val currentTemperature: Double?,
            ) : ControlsViewState

        }
    }

    /**
     * Sorts failures by where they arose. Local failures are a network error or a coded error, and
     * remote failures are a network error or an API error.
     */
    sealed interface ErrorKind {
        sealed interface LocalError : ErrorKind {
            data object LocalNetworkError : LocalError

            /**
             * A plain class, not a data class, so two instances are equal only when they are the
             * same object.
             */
            class CodedLocalError(private val code: String?) : LocalError
        }

        sealed interface RemoteError : ErrorKind {
            data object RemoteNetworkError : RemoteError
            data object RemoteApiError : RemoteError
        }
    }

    sealed interface ControlsEvent {
        data object SettingsClicked : ControlsEvent

        data object AlertShown : ControlsEvent

        data object OnRefresh : ControlsEvent

        /**
         * The parameters are rebuilt on each read from the zone and mode alone, with no
         * temperature passed.
         */
        class ModeChanged(
            val zone: ZoneType,
            val value: OperationMode,
        ) : OnHeatingCommand {
            override val parameters: HeatpumpZoneParameters
                get() = HeatpumpZoneParameters(zone, value)
        }

        class TemperatureChanged(
            val zone: ZoneType,
            val value: Double,
        ) : OnHeatingCommand {
            // Setting a temperature also switches the zone on.
            override val parameters: HeatpumpZoneParameters
                get() = HeatpumpZoneParameters(zone, OperationMode.ON, value)
        }

        /** A mode or temperature change, as the zone parameters to send to the device. */
        sealed interface OnHeatingCommand : ControlsEvent {
            val parameters: HeatpumpZoneParameters
        }

        /**
         * Event the UI sends back once it has acted on a navigation state.
         */
        data object NavigationHandled : ControlsEvent

        /**
         * Carries only a zone and is not an OnHeatingCommand, so it produces no zone parameters
         * here.
         */
        class OnHeatSourceChanged(val zone: ZoneType) : ControlsEvent
    }

    /**
     * The settings target holds the device id and the account number as a plain string.
     */
    sealed class NavigationState {
        data class Settings(val deviceId: FentaNiaDeviceId, val accountNumber: String) :
            NavigationState()
    }

    /**
     * Being composable, this is called during composition, and its result is the screen state for
     * that pass.
     */
    @Composable
    override fun viewState(events: Flow<ControlsEvent>): ViewState {
        return viewStateDelegate(
            events,
            accountRepository,
            propertyRepository,
            fentaNiaDevicesRepository,
            heatPumpRepository,
            alertRepository,
            logger,
            analyticsProvider
        )
    }
}
