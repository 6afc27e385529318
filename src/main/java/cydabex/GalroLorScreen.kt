/*
 * Renders a heat pump settings screen driven by an MVI view model, with navigation rows and a
 * smart-control toggle. GalroLorScreen creates the view model from the controller, zones and
 * connection flag, turns user actions into HeatpumpEvent values, and passes the view state to a
 * stateless content composable. When the state carries a navigation route, a launched effect hands
 * it to the navigator and then sends NavigationComplete. The content builds the toolbar, the title
 * and a lazy list whose row kind depends on each action's type.
 */
package cydabex

import resources.stringResource

import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text

import coral.theme.CoralTheme

import app.heating.HeatPumpZoneListener

import mvi.rememberMviViewModel

import app.modifiers.applyDisabledAlpha

import app.ui.actionrow.ActionRowMenuItem
import app.ui.actionrow.ActionRowToggle
import app.ui.actionrow.Icon
import app.ui.actionrow.TrailingSlot
import app.ui.actionrow.navigationChevron

import toolbar.backButton
import toolbar.toolbarWithTitle

import androidx.compose.ui.graphics.Color

import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel

import heatpump3.HeatpumpEvent
import heatpump3.GalroLorRoute
import heatpump3.GalroLorViewModel
import heatpump3.GalroLorViewState
import heatpump3.HeatpumpUiAction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.navigationBarsPadding

import androidx.compose.foundation.lazy.LazyColumn

import androidx.compose.ui.Alignment

@Composable
fun GalroLorScreen(
    navigator: HeatPumpZoneListener,
    heatpump: HeatpumpController?,
    heatingZones: Array<HeatpumpZenvoVel>,
    isConnected: Boolean,
) {
    // checkNotNull throws IllegalStateException when heatpump is null, so a non-null controller is
    // a precondition of this screen, and the factory call below sees it smart-cast to non-null.
    checkNotNull(heatpump)
    // The factory is given the zones as a List copied from the array, plus the connection flag as
    // it stands at creation; the result is split into the current view state and an event sink.
    val (viewState: GalroLorViewState, onEvent: ((event: HeatpumpEvent) -> Unit)) =
        rememberMviViewModel<
            GalroLorViewModel,
            HeatpumpEvent,
            GalroLorViewState,
            GalroLorViewModel.ViewModelFactory
            >(
            onCreate = { factory ->
                factory.create(
                    heatpump = heatpump,
                    heatingZones = heatingZones.toList(),
                    isHeatpumpConnected = isConnected,
                )
            },
        )

    // The content never sees the view model: a toggle becomes ToggleSmartControl with the new
    // value, and a row tap becomes NavigateTo carrying that row's route.
    GalroLorScreenContent(
        isUpdatingControlMethod = viewState.isUpdatingControlMethod,
        settingsOptions = viewState.settingsOptions,
        onBack = {
            navigator.goBack()
        },
        onHeatingToggled = { smartControlEnabled ->
            onEvent(HeatpumpEvent.ToggleSmartControl(smartControlEnabled))
        },
        onZoneChanged = {
            onEvent(HeatpumpEvent.NavigateTo(it))
        },
    )

    // Keyed on navigationState, the effect runs on first composition and again each time the route
    // changes, so a repeated route is only handled after it has been cleared.
    LaunchedEffect(viewState.navigationState) {
        handleNavigation(viewState, navigator) { onEvent(HeatpumpEvent.NavigationComplete) }
    }
}

@Composable
private fun GalroLorScreenContent(
    isUpdatingControlMethod: Boolean,
    settingsOptions: List<HeatpumpUiAction>,
    onBack: () -> Unit,
    onHeatingToggled: (enabled: Boolean) -> Unit,
    onZoneChanged: (route: GalroLorRoute) -> Unit,
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            toolbarWithTitle(
                actions = {
                    backButton(onClick = onBack)
                },
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(resource = MviViewState2.screenTitle),
                    style = CoralTheme.typography.title,
                )

                ListItems(
                    items = settingsOptions,
                    onItemClick = onZoneChanged,
                    isUpdatingControlMethod = isUpdatingControlMethod,
                    onToggle = onHeatingToggled,
                )
            }
        },
    )
}

@Composable
private fun ListItems(
    items: List<HeatpumpUiAction>,
    onItemClick: (route: GalroLorRoute) -> Unit,
    isUpdatingControlMethod: Boolean,
    onToggle: (enabled: Boolean) -> Unit,
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each action adds one lazy item, in list order, and the branch below picks the row type
        // from the action's subtype.
        items.map { action ->
            item {
                when (action) {
                    is HeatpumpUiAction.Navigation -> {
                        ActionRowMenuItem(
                            text = title(action),
                            trailingIcon = TrailingSlot.navigationChevron(),
                            onClick = { onItemClick(action.route) },
                        )
                    }

                    is HeatpumpUiAction.SmartControlToggle -> {
                        // While the control method is being updated, the toggle is both disabled
                        // and drawn with reduced alpha, so it cannot receive a second change; its
                        // checked state comes from action.value in the view state.
                        ActionRowToggle(
                            text = stringResource(resource = MviViewState2.smartControlTitle),
                            modifier = Modifier
                                .applyDisabledAlpha(isUpdatingControlMethod),
                            checked = action.value,
                            onToggled = onToggle,
                            enabled = !isUpdatingControlMethod,
                            icon = Icon.LocalIcon(
                                icon = NewAction.smartControlIcon,
                                tint = Color.Unspecified,
                            ),
                        )
                    }
                }
            }
        }
    }
}

private fun handleNavigation(
    viewState: GalroLorViewState,
    navigator: HeatPumpZoneListener,
    onNavigationComplete: () -> Unit,
) {
    // Each route passes its own data to the matching navigator call, and a null route does
    // nothing.
    when (val route = viewState.navigationState) {
        is GalroLorRoute.WiFiSettings -> navigator.navigateToWiFi()
        is GalroLorRoute.BelmeTiaSettings -> navigator.navigateToBelmeTia(route.heatpump)
        is GalroLorRoute.RenameHeatingZonesSettings -> navigator.navigateToRenameHeatingZones(route.heatpump, route.heatingZones)
        null -> {}
    }
    // This runs for every case, null included, so NavigationComplete is sent even on the first
    // composition when no route is pending.
    onNavigationComplete()
}

/**
 * Maps each route to its title resource; because this when is used as an expression without an
 * else branch, every new route kind needs a title here before it compiles.
 */
@Composable
private fun title(action: HeatpumpUiAction.Navigation) = when (action.route) {
    is GalroLorRoute.WiFiSettings -> stringResource(resource = MviViewState2.wifiTitle)
    is GalroLorRoute.BelmeTiaSettings -> stringResource(resource = MviViewState2.belmeTiaTitle)
    is GalroLorRoute.RenameHeatingZonesSettings -> stringResource(resource = MviViewState2.renameHeatingZonesTitle)
}
