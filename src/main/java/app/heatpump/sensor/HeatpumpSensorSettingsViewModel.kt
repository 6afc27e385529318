/*
 * Backs a sensor settings screen for one heat pump zone: the view model keeps its dependencies and
 * passes them, with the incoming event flow, to a viewState function that builds the screen state.
 * Each sensor row keeps its saved name next to the edited name, and the primary-sensor choice
 * keeps its saved code next to the selected code, so unsaved edits show up by comparing the two. A
 * factory holds the account, gateway and logger dependencies and takes the controller and zone for
 * each screen.
 */
package app.heatpump.sensor

import app.heatpump.sensor.HeatpumpSensorSettingsViewModel.SensorSettingsEvent
import app.heatpump.sensor.HeatpumpSensorSettingsViewModel.SensorScreenState
import androidx.compose.runtime.Composable
import app.account.AccountApi
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import heatpump3.GalroLorGateway
import kotlinx.coroutines.flow.Flow

class HeatpumpSensorSettingsViewModel(
    private val heatpump: HeatpumpController,
    private val zenvoVel: HeatpumpZenvoVel,
    private val galroLorRepository: GalroLorGateway,
    private val heatpumpConfigurationRepository: AccountApi,
    private val logger: AppLogger,
) : ComposeViewModel<SensorSettingsEvent, SensorScreenState>() {

    /**
     * Calls a viewState function with named arguments, passing the event flow as actions and the
     * injected dependencies under their parameter names there.
     */
    @Composable
    override fun viewState(events: Flow<SensorSettingsEvent>): SensorScreenState =
        viewState(
            controller = heatpump,
            zone = zenvoVel,
            gateway = galroLorRepository,
            accountApi = heatpumpConfigurationRepository,
            actions = events,
            logger = logger,
        )

    data class SensorItemState(
        val isOnline: Boolean,
        val code: String,
        val savedName: String,
        val name: String,
    ) {
        // Starts a row unedited, with name equal to savedName, so isNameChanged stays false until
        // a copy with a different name is made.
        constructor(isOnline: Boolean, code: String, savedName: String) : this(
            isOnline = isOnline,
            code = code,
            savedName = savedName,
            name = savedName,
        )

        private val maxNameLength = 16
        // Counts UTF-8 bytes, not characters: "Küche" is 5 characters but 6 bytes, so names with
        // non-ASCII letters reach the 16 limit sooner.
        val nameLength: Int get() = name.encodeToByteArray().size
        val isNameValid: Boolean get() {
            // A name passes only if it is at most 16 bytes and has a non-whitespace character, so
            // an empty or all-space name fails even though its length fits.
            return nameLength <= maxNameLength && !(name.isBlank())
        }

        val isNameChanged: Boolean get() = savedName != name
    }

    data class SensorSaveState(
        val savedCode: String?,
        val selectedCode: String?,
    ) {
        /**
         * Starts with the selection equal to the saved code, so isChanged is false; both are null
         * when no primary sensor has been saved.
         */
        constructor(savedCode: String?) : this(
            savedCode = savedCode,
            selectedCode = savedCode,
        )

        val isChanged: Boolean get() = savedCode != selectedCode
    }

    sealed interface SensorScreenState {
        data class SensorListState(
            val zoneName: String,
            val sensorsStates: List<SensorItemState>,
            val primarySensorCodeState: SensorSaveState,
            val isSaving: Boolean,
            val isSaveEnabled: Boolean,
        ) : SensorScreenState
    }

    sealed interface SensorSettingsEvent {
        data class SetPrimarySensor(val sensorCode: String) : SensorSettingsEvent
        data class SensorRenamed(val sensorCode: String, val name: String) : SensorSettingsEvent
        data object Save : SensorSettingsEvent
    }

    /**
     * Only the controller and zone change from screen to screen, and the implementation supplies
     * the other dependencies.
     */
    interface ViewModelFactory :
        ComposeViewModelFactory<SensorSettingsEvent, SensorScreenState> {
        fun create(
            heatpump: HeatpumpController,
            zenvoVel: HeatpumpZenvoVel,
        ): ComposeViewModel<SensorSettingsEvent, SensorScreenState>
    }

    class DefaultViewModelFactory(
        private val heatpumpConfigurationRepository: AccountApi,
        private val galroLorRepository: GalroLorGateway,
        private val logger: AppLogger,
    ) : ViewModelFactory {
        override fun create(
            heatpump: HeatpumpController,
            zenvoVel: HeatpumpZenvoVel,
        ): ComposeViewModel<SensorSettingsEvent, SensorScreenState> {
            return HeatpumpSensorSettingsViewModel(
                heatpump = heatpump,
                zenvoVel = zenvoVel,
                galroLorRepository = galroLorRepository,
                heatpumpConfigurationRepository = heatpumpConfigurationRepository,
                logger = logger,
            )
        }
    }
}
