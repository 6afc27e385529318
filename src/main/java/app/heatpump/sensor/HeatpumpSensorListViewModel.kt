/*
 * Builds the sensor list screen state for one heat pump zone in Compose. viewState merges three
 * sources: the zone's own name and primary sensor code, a sensor list refreshed from the account
 * API, and a navigation target that navigationStateActionHandler derives from incoming events. A
 * change in the sensors or the target yields a new SensorList. The nested factory takes the API
 * once and lets each caller supply the heat pump and zone.
 */
package app.heatpump.sensor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.account.AccountApi
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.heatpump.sensor.HeatpumpSensorListViewModel.ViewEvent
import app.heatpump.sensor.HeatpumpSensorListViewModel.ViewStateModels
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.ZigbeeSensor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class HeatpumpSensorListViewModel(
    private val heatpump: HeatpumpController,
    private val zenvoVel: HeatpumpZenvoVel,
    private val heatpumpConfigurationRepository: AccountApi
) : ComposeViewModel<ViewEvent, ViewStateModels>() {

    sealed interface ViewEvent {
        data object OnEditSensorsTapped : ViewEvent
        data object OnNavigationComplete : ViewEvent
    }

    sealed interface ViewStateModels {
        data class SensorList(
            val zoneName: String,
            val sensors: List<ZigbeeSensor>,
            val primarySensorCode: String?,
            val navigationState: NavigationState?
        ) : ViewStateModels
    }

    sealed class NavigationState {
        data class SensorSettingsScreen(
            val heatpump: HeatpumpController,
            val zenvoVel: HeatpumpZenvoVel,
        ) : NavigationState()
    }


    @Composable
    override fun viewState(events: Flow<ViewEvent>): ViewStateModels {
        // A plain value, re-read on each recomposition; an edit tap makes it non-null and a
        // completed navigation sets it back to null.
        val navigationState = navigationStateActionHandler(heatpump, zenvoVel, events)
        // Seeded from the zone's own sensors, so the list is filled before the first emission. It
        // is not reset when zenvoVel changes.
        val sensors = remember { mutableStateOf(zenvoVel.sensors) }

        // Keeps the sensor list in sync with the repository
        LaunchedEffect(heatpump) {
            heatpumpConfigurationRepository.fetchZoneRates(
                heatpump.accountNumber,
                heatpump.id,
                zenvoVel.code
            ).collectLatest {
                // Each emitted list replaces the shown sensors, and collectLatest drops an older
                // emission's handling once a newer one arrives.
                sensors.value = it
            }
        }

        // The remember is keyed on navigationState because it is a plain value, not state, so a
        // new target must rebuild the derivation; sensors.value, read inside createViewState, is
        // tracked by derivedStateOf and updates the result without a rebuild.
        val viewStateModel by remember(zenvoVel, navigationState) {
            derivedStateOf {
                createViewState(sensors, navigationState)
            }
        }

        return viewStateModel
    }

    /**
     * Takes the holder rather than the list so that sensors.value is read inside derivedStateOf
     * and therefore tracked.
     */
    private fun createViewState(
        sensors: MutableState<List<ZigbeeSensor>>,
        navigationState: NavigationState?
    ): ViewStateModels.SensorList {
        return ViewStateModels.SensorList(
            zenvoVel.name,
            sensors.value,
            zenvoVel.primarySensorCode,
            navigationState
        )
    }

    /**
     * Leaves heatpump and zenvoVel to the caller at creation time, so one factory can serve any
     * zone.
     */
    interface ViewModelFactory : ComposeViewModelFactory<ViewEvent, ViewStateModels> {
        fun create(
            heatpump: HeatpumpController,
            zenvoVel: HeatpumpZenvoVel
        ): ComposeViewModel<ViewEvent, ViewStateModels>
    }

    /**
     * Passes the same account API into every view model it creates.
     */
    class HeatpumpSensorListViewModelFactory(
        private val heatpumpConfigurationRepository: AccountApi
    ) : ViewModelFactory {

        override fun create(
            heatpump: HeatpumpController,
            zenvoVel: HeatpumpZenvoVel
        ): ComposeViewModel<ViewEvent, ViewStateModels> {
            return HeatpumpSensorListViewModel(
                heatpump,
                zenvoVel,
                heatpumpConfigurationRepository
            )
        }

    }
}
