/*
 * Shows one heating zone and chooses which controls to draw from the view state: boost controls
 * when the emergency flag is set, otherwise smart or manual controls based on the control method.
 * Every user action is wrapped as a ViewEvent and sent through onAction, except opening the boost
 * overlay and the disabled tap, which go to their own callbacks. Navigation is driven by the view
 * state: a LaunchedEffect keyed on navigationState calls handleNavigation, which asks the
 * navigator to move and then always reports NavigationComplete back through onAction.
 */
package zenvovel

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import heatpump.controls2.HeatpumpZenvoVelViewModel.NavigationState
import heatpump.controls2.HeatpumpZenvoVelViewModel.ViewEvent
import heatpump.controls2.HeatpumpZenvoVelViewModel.ViewState
import heatpump.ControlMode
import heatpump.model.HeatpumpZenvoVel as HeatpumpHeatingZone
import app.heatpump.navigation.HeatpumpNavigator

/**
 * Heat pump heating zone screen.
 *
 * Carries out pending navigation and switches between the boost content, the read-only
 * content and the regular zone controls.
 */
@Composable
fun HeatpumpHeatingZone(
    navigator: HeatpumpNavigator,
    viewState: ViewState,
    onAction: (ViewEvent) -> Unit,
    zone: HeatpumpHeatingZone,
    lastUpdatedMessage: String,
    openBoostOverlay: () -> Unit,
    isDemandingHeat: Boolean,
    onDisabledTap: () -> Unit,
) {
    // Remembered against onAction so the same lambda survives recomposition and is rebuilt only
    // when onAction itself changes.
    val onNavigationComplete = remember(onAction) { { onAction(ViewEvent.NavigationComplete) } }

    // Restarts whenever navigationState changes, including the first composition, where it may be
    // null.
    LaunchedEffect(viewState.navigationState) {
        handleNavigation(viewState.navigationState, navigator, onNavigationComplete)
    }

    // Holds a copy of controlMethod that is never written here; it is recreated only when
    // viewState.controlMethod changes.
    val modeSelection by remember(viewState.controlMethod) { mutableStateOf(viewState.controlMethod) }

    // The lambda receives the target value of isInEmergencyMode, so flipping that flag animates
    // between the boost branch and the regular branches.
    AnimatedContent(
        targetState = viewState.isInEmergencyMode,
        label = "",
    ) { isBoostActive ->
        if (isBoostActive) {
            // The boost branch takes no temperature callback; its toggle, primary sensor tap and
            // chosen end time are all forwarded as ViewEvents.
            heatingEmergencyControls(
                zone,
                viewState.status,
                isDemandingHeat,
                lastUpdatedMessage,
                viewState.operationControlsState,
                { onAction(ViewEvent.OperationToggleChange(it)) },
                { onAction(ViewEvent.PrimarySensorTapped) },
                { time -> onAction(ViewEvent.EmergencyEndTimeSelected(time)) },
            )
        } else {
            // Smart control gets no temperature change callback and is the only branch that
            // receives onDisabledTap.
            if (modeSelection is ControlMode.SmartControlEnabled) {
                SmartHeatingControls(
                    zone,
                    viewState.status,
                    isDemandingHeat,
                    lastUpdatedMessage,
                    viewState.operationControlsState,
                    { openBoostOverlay() },
                    { onAction(ViewEvent.BoostStop) },
                    { onAction(ViewEvent.SensorsListTapped) },
                    onDisabledTap,
                )
            } else {
                // Only the manual branch turns temperature edits into TemperatureChange events.
                HeatingControls(
                    zone,
                    viewState.status,
                    isDemandingHeat,
                    true,
                    lastUpdatedMessage,
                    viewState.operationControlsState,
                    { temperature -> onAction(ViewEvent.TemperatureChange(temperature)) },
                    { onAction(ViewEvent.OperationToggleChange(it)) },
                    { openBoostOverlay() },
                    { onAction(ViewEvent.BoostStop) },
                    { onAction(ViewEvent.SensorsListTapped) },
                )
            }
        }
    }
}

/**
 * Converts a pending navigation state into a single navigator call, passing the heatpump and
 * zenvoVel carried by that state.
 */
private fun handleNavigation(
    navigationState: NavigationState?,
    navigator: HeatpumpNavigator,
    onNavigationComplete: () -> Unit,
) {
    if (navigationState != null) {
        when (navigationState) {
            is NavigationState.SensorListScreen ->
                navigator.navigateToZenvoVelDetail(navigationState.heatpump, navigationState.zenvoVel)

            is NavigationState.SensorSettingsScreen ->
                navigator.navigateToZenvoVel(navigationState.heatpump, navigationState.zenvoVel)
        }
    }
    // This sits outside the null check, so it also runs when navigationState is null. Each launch
    // of the effect therefore sends exactly one NavigationComplete.
    onNavigationComplete()
}
