/*
 * Provides the view model for a heat pump's hot water zone in a Compose MVI setup. The class keeps
 * no mutable state. Its viewState method passes the incoming event flow and its constructor
 * dependencies to the package-level viewState function, which turns ViewEvents into a ViewState.
 * The nested factory holds the shared dependencies once and takes the zone and controller on each
 * call, so callers need only those two values to get a view model.
 */
package heatpump.controls2

import kotlin.time.Clock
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
import heatpump.domain.ModeSelection
import heatpump.domain.OperationModeControlsState
import heatpump.model.HeatpumpBoostPickerData
import heatpump.model.HeatpumpWaterZone
import heatpump.model.HeatpumpZone
import heatpump2.ControlMethodProvider
import heatpump.controls2.viewState as heatpumpWaterZoneViewState

/**
 * Every constructor value is fixed for the life of the instance, so showing a different zone or
 * controller means building a new instance through the factory.
 */
class HeatpumpWaterZoneViewModel(
    private val zone: HeatpumpWaterZone,
    private val heatpump: HeatpumpController,
    private val krakenRepository: KrakenSelectionRepository,
    private val heatpumpConfigurationRepository: AccountApi,
    private val heatpumpControlMethodUseCase: ControlMethodProvider,
    private val clock: Clock,
    private val logger: AppLogger,
) : ComposeViewModel<HeatpumpWaterZoneViewModel.ViewEvent, HeatpumpWaterZoneViewModel.ViewState>() {

    /**
     * The call is positional, and its order (events, zone, heatpump, configuration, control
     * method, selection repository, clock, logger) differs from the constructor's. Any reordering
     * must follow the delegate's parameter list. The import alias names the package-level function
     * apart from this member viewState.
     */
    @Composable
    override fun viewState(events: Flow<ViewEvent>): ViewState =
        heatpumpWaterZoneViewState(
            events,
            zone,
            heatpump,
            heatpumpConfigurationRepository,
            heatpumpControlMethodUseCase,
            krakenRepository,
            clock,
            logger,
        )

    interface Factory : ComposeViewModelFactory<ViewEvent, ViewState> {
        // Returns the concrete class rather than the ComposeViewModel type that the heating zone
        // factory returns.
        fun createViewModel(zone: HeatpumpWaterZone, heatpump: HeatpumpController): HeatpumpWaterZoneViewModel
    }

    class HeatpumpWaterZoneViewModelFactoryImpl(
        private val heatpumpConfigurationRepository: AccountApi,
        private val heatpumpControlMethodUseCase: ControlMethodProvider,
        private val krakenRepository: KrakenSelectionRepository,
        private val clock: Clock,
        private val logger: AppLogger,
    ) : Factory {

        /**
         * The arguments are named, so their order here can differ from the constructor's without
         * mixing up values.
         */
        override fun createViewModel(
            zone: HeatpumpWaterZone,
            heatpump: HeatpumpController,
        ): HeatpumpWaterZoneViewModel {
            return HeatpumpWaterZoneViewModel(
                heatpumpConfigurationRepository = heatpumpConfigurationRepository,
                clock = clock,
                krakenRepository = krakenRepository,
                heatpumpControlMethodUseCase = heatpumpControlMethodUseCase,
                zone = zone,
                heatpump = heatpump,
                logger = logger,
            )
        }
    }

    /**
     * The interface is sealed, so a when over these events can cover every case without an else
     * branch.
     */
    sealed interface ViewEvent {
        /**
         * User stops a boost of the water zone
         */
        data object BoostStop : ViewEvent

        /**
         * User confirms a new boost request of the water zone
         */
        data class OnBoostConfirm(
            val boostData: HeatpumpBoostPickerData,
        ) : ViewEvent

        /**
         * User changes the operation mode of the water zone
         */
        data class OperationToggleChange(
            val toggleState: ModeSelection.OperationModeToggle,
        ) : ViewEvent

        /**
         * User changes the target temperature of the water zone
         */
        data class TemperatureChange(
            val temperature: Double,
        ) : ViewEvent
    }

    /**
     * code defaults to ZoneType.WATER, so callers can leave it out. Temperatures and the range are
     * in degrees Celsius.
     */
    data class ViewState(
        val code: ZoneType = ZoneType.WATER,
        val displayName: String,
        val currentTemperatureCelsius: Double,
        val temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
        val operationControlsState: OperationModeControlsState,
        val isDemandingHeat: Boolean,
        val showLoadingIndicator: Boolean,
        val controlMethod: ControlMode,
    )
}
