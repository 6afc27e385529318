/*
 * Turns view events into a navigation target held in Compose state: an edit-sensors tap points to
 * the sensor settings screen for the given heat pump and zone, and a completion event clears it to
 * null.
 */
package app.heatpump.sensor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import kotlinx.coroutines.flow.Flow

@Composable
fun navigationStateActionHandler(
    heatpump: HeatpumpController,
    zenvoVel: HeatpumpZenvoVel,
    events: Flow<HeatpumpSensorListViewModel.ViewEvent>
): HeatpumpSensorListViewModel.NavigationState? {
    val navigationState = remember {
        mutableStateOf<HeatpumpSensorListViewModel.NavigationState?>(
            null
        )
    }

    // Collection restarts if any key changes, so a new target is built from the current arguments,
    // while the remembered value survives the restart.
    LaunchedEffect(events, zenvoVel, heatpump) {
        events.collect { event ->
            when (event) {
                is HeatpumpSensorListViewModel.ViewEvent.OnEditSensorsTapped -> {
                    navigationState.value = HeatpumpSensorListViewModel.NavigationState.SensorSettingsScreen(
                        heatpump,
                        zenvoVel
                    )
                }

                is HeatpumpSensorListViewModel.ViewEvent.OnNavigationComplete -> {
                    navigationState.value = null
                }
            }
        }
    }

    // Reading .value here makes the calling composable recompose whenever the target changes.
    return navigationState.value
}
