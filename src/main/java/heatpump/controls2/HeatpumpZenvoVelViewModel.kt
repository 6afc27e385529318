/*
 * Provides the view model for a heat pump heating zone. It has the same boost, mode and
 * temperature events as the water zone, plus sensor handling, emergency mode and navigation.
 * Dependencies pass from the factory into the view model and then, unchanged, into the
 * package-level viewState function, which consumes the event flow and returns each ViewState.
 * Navigation is modelled as state: the view state carries an optional NavigationState naming the
 * screen to open, and a NavigationComplete event reports that the move has finished. Whether the
 * water zone is demanding heat comes from outside as a fixed value for each view model.
 */
package heatpump.controls2

import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composable
import app.account.AccountApi
import app.device.settings.ZoneType
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import heatpump.ControlMode
import heatpump.HeatpumpController
import heatpump.HeatingState
import heatpump.domain.ModeSelection
import heatpump.domain.OperationModeControlsState
import heatpump.model.HeatpumpBoostPickerData
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.ZigbeeSensor
import heatpump2.ControlMethodProvider
import heatpump.controls2.viewState as heatpumpZenvoVelViewState

/**
 * One view model per heating zone. It keeps no state of its own and hands its dependencies to
 * heatpumpZenvoVelViewState, which builds each ViewState.
 */
class HeatpumpZenvoVelViewModel(
    private val krakenRepository: KrakenSelectionRepository,
    private val heatpumpConfigurationRepository: AccountApi,
    private val heatpumpControlMethodUseCase: ControlMethodProvider,
    private val logger: AppLogger,
    private val clock: Clock,
    private val zone: HeatpumpZenvoVel,
    private val heatpump: HeatpumpController,
    private val isWaterZoneDemandingHeat: Boolean,
) : ComposeViewModel<HeatpumpZenvoVelViewModel.ViewEvent, HeatpumpZenvoVelViewModel.ViewState>() {

    /**
     * The arguments are positional. Keep their order matched to the parameters of
     * heatpumpZenvoVelViewState when either side changes.
     */
    @Composable
    override fun viewState(events: Flow<ViewEvent>): ViewState =
        heatpumpZenvoVelViewState(
            events,
            krakenRepository,
            heatpumpConfigurationRepository,
            heatpumpControlMethodUseCase,
            zone,
            heatpump,
            isWaterZoneDemandingHeat,
            clock,
            logger,
        )

    /**
     * Unlike the water zone factory, this one also needs the water zone's heat demand, so the
     * caller must know it before building the view model.
     */
    interface Factory : ComposeViewModelFactory<ViewEvent, ViewState> {
        // Returns the ComposeViewModel type, so callers see only the event and state contract and
        // not this class.
        fun createViewModel(
            zone: HeatpumpZenvoVel,
            heatpump: HeatpumpController,
            isWaterZoneDemandingHeat: Boolean,
        ): ComposeViewModel<ViewEvent, ViewState>
    }

    /**
     * Holds the dependencies shared by every zone. Only the zone, the controller and the water
     * demand flag vary from call to call.
     */
    class HeatpumpZenvoVelViewModelFactoryImpl(
        private val krakenRepository: KrakenSelectionRepository,
        private val heatpumpConfigurationRepository: AccountApi,
        private val heatpumpControlMethodUseCase: ControlMethodProvider,
        private val logger: AppLogger,
        private val clock: Clock,
    ) : Factory {

        override fun createViewModel(
            zone: HeatpumpZenvoVel,
            heatpump: HeatpumpController,
            isWaterZoneDemandingHeat: Boolean,
        ): ComposeViewModel<ViewEvent, ViewState> {
            // isWaterZoneDemandingHeat is passed in as a plain Boolean, so a later change in the
            // water zone reaches this screen only when a new view model is created.
            return HeatpumpZenvoVelViewModel(
                krakenRepository = krakenRepository,
                heatpumpConfigurationRepository = heatpumpConfigurationRepository,
                heatpumpControlMethodUseCase = heatpumpControlMethodUseCase,
                zone = zone,
                heatpump = heatpump,
                isWaterZoneDemandingHeat = isWaterZoneDemandingHeat,
                logger = logger,
                clock = clock,
            )
        }
    }

    /**
     * The interface is sealed, so a when over these events can be exhaustive.
     * EmergencyEndTimeSelected carries an Instant, a point in time rather than a duration.
     */
    sealed interface ViewEvent {
        /**
         * User choosing a new boost date
         */
        data class OnBoostConfirm(
            val boostData: HeatpumpBoostPickerData,
        ) : ViewEvent

        /**
         * User tapping to stop boost
         */
        data object BoostStop : ViewEvent

        /**
         * User changing the operation mode.
         */
        data class OperationToggleChange(
            val toggleState: ModeSelection.OperationModeToggle,
        ) : ViewEvent

        /**
         * User changing the temperature
         */
        data class TemperatureChange(
            val temperature: Double,
        ) : ViewEvent

        /**
         * User has tapped to change the zone's primary sensor.
         */
        data object PrimarySensorTapped : ViewEvent

        /**
         * User has tapped to open the sensors list.
         */
        data object SensorsListTapped : ViewEvent

        /**
         * User selected the end time of emergency mode
         */
        data class EmergencyEndTimeSelected(val endTime: Instant) : ViewEvent

        /**
         * Navigation has completed.
         */
        data object NavigationComplete : ViewEvent
    }

    /**
     * primarySensorCode and navigationState are nullable, so code reading this state must handle
     * both being absent.
     */
    data class ViewState(
        val displayName: String,
        val code: ZoneType,
        val primarySensorCode: String?,
        val operationControlsState: OperationModeControlsState,
        val status: HeatingState,
        val showLoadingIndicator: Boolean,
        val controlMethod: ControlMode,
        var sensors: List<ZigbeeSensor>,
        val isInEmergencyMode: Boolean,
        val navigationState: NavigationState?,
    )

    /**
     * Both screens receive the controller and the zone, so the target screen works on the same
     * zone this view model shows.
     */
    sealed class NavigationState {
        data class SensorListScreen(
            val heatpump: HeatpumpController,
            val zenvoVel: HeatpumpZenvoVel,
        ) : NavigationState()

        data class SensorSettingsScreen(
            val heatpump: HeatpumpController,
            val zenvoVel: HeatpumpZenvoVel,
        ) : NavigationState()
    }
}
