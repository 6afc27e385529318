/*
 * Gets a view model from the navigation back stack, collects its view state and sends every user
 * action back to it as a ControlsEvent. The content switches between a loading indicator, an error
 * card with a retry button and the controls, which are drawn only from a ControlsViewState.
 * Opening settings is driven by state: when the state carries a Settings destination, the screen
 * opens it and then reports NavigationHandled. In the controls, the state's subtype chooses the
 * zone, heating or hot water, and the target temperature row shows only for heating that is
 * switched on.
 */
package heatpump.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.device.settings.OperationMode
import app.device.settings.ZoneType
import app.format.formatTemperature
import app.units.Temperature
import app.mvi.LocalComposeViewModelStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.RoundedRectangularButton
import coral.theme.CoralTheme
import coral.ui.BackButton
import coral.ui.GenericErrorCard
import coral.ui.OctoSwipeRefresh
import coral.ui.SegmentIndicatorMode
import coral.ui.SegmentedControl
import coral.ui.SegmentedControlItem
import coral.ui.ToolbarAction
import heatpump.controls.DaikinHeatPumpControlsViewModel
import heatpump.controls.DaikinHeatPumpControlsViewModel.ControlsEvent
import heatpump.controls.DaikinHeatPumpControlsViewModel.NavigationState
import heatpump.controls.DaikinHeatPumpControlsViewModel.ViewState

/**
 * The controls of a third-party (Daikin) heat pump: the heating zone or the hot water, each
 * switched on or off, and the heating's target temperature in steps within its allowed range.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HeatPumpControlsScreen(navigator: HeatPumpNavigator) {
    // The same owner is given to both the factory and the lookup below, so the view model is
    // created and found against one owner.
    val owner = navBackStackViewModelStoreOwner()
    // The screen cannot build its view model without the store, so a missing store throws during
    // composition instead of drawing an empty screen.
    val viewModelStore = LocalComposeViewModelStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
    // The factory is built from what the compose store returns for this view model class.
    val factory = viewModelFactory(viewModelStore.getViewModel(DaikinHeatPumpControlsViewModel::class.java), owner)
    // The view model is keyed by its class's qualified name and typed by the events it takes and
    // the view state it emits.
    val viewModel = androidArchitectureViewModel<ControlsEvent, ViewState>(
        DaikinHeatPumpControlsViewModel::class.qualifiedName, owner, factory
    )
    // remember keeps the same flow object across recompositions, so collectAsState keeps its
    // collection running instead of starting it again each time.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    // Calling collectAsState with no initial value starts from the flow's current value, and
    // reading value here recomposes the screen on each new state.
    val state = viewStateFlow.collectAsState().value
    // Because the lambda is remembered against the view model, children get the same action
    // instance and do not see a new parameter on each recomposition.
    val action: (ControlsEvent) -> Unit = remember(viewModel) { viewModel::onAction }

    // Navigation happens once: the view model clears the destination on NavigationHandled.
    val navigationState = (state as? ViewState.ControlsViewState)?.navigationState
    // The effect restarts only when the destination changes. Once NavigationHandled clears the
    // destination, the key is null and the effect does nothing.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            is NavigationState.Settings -> {
                // The destination carries both the device ID and the account number that the
                // settings screen is opened with.
                navigator.openDeviceSettings(navigationState.deviceId, navigationState.accountNumber)
                // Without this report the destination would stay in the state, and the effect
                // would open settings again each time the screen enters composition.
                action(ControlsEvent.NavigationHandled)
            }
            null -> Unit
        }
    }

    // Every state shares the top bar. Only the content below it changes with the view state.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                navigationIcon = { BackButton(onClick = navigator::goUp) },
                actions = {
                    IconButton(
                        enabled = state is ViewState.ControlsViewState,
                        onClick = { action(ControlsEvent.SettingsClicked) },
                    ) {
                        // The enclosing button is enabled only for a ControlsViewState, so
                        // SettingsClicked is never sent while loading or from the error card. The
                        // icon has no content description.
                        Icon(painter = painterResource(R.drawable.icon_settings), contentDescription = null)
                    }
                },
            )
        },
        content = { paddingValues ->
            OctoSwipeRefresh(
                refreshing = false,
                onRefresh = { action(ControlsEvent.OnRefresh) },
                content = {
                    when (state) {
                        is ViewState.LoadingState ->
                            LoadingIndicator(modifier = Modifier.padding(paddingValues).fillMaxSize())

                        is ViewState.ErrorState ->
                            GenericErrorCard(
                                modifier = Modifier.padding(paddingValues),
                                title = stringResource(id = R.string.error_title),
                                message = stringResource(id = R.string.error_message),
                                action = ToolbarAction(
                                    stringResource(id = R.string.retry),
                                    { action(ControlsEvent.OnRefresh) },
                                ),
                            )

                        is ViewState.ControlsViewState ->
                            HeatPumpControls(
                                state = state,
                                modifier = Modifier.padding(paddingValues),
                                action = action,
                            )
                    }
                },
            )
        },
    )
}

/**
 * Draws the loaded controls: the refused-command dialog, an optional notice, the zone selector,
 * the current reading, the on/off selector and the target row. Every change is sent out through
 * action and nothing is kept locally, so what shows always comes from the next state the view
 * model emits.
 */
@Composable
private fun HeatPumpControls(
    state: ViewState.ControlsViewState,
    modifier: Modifier,
    action: (ControlsEvent) -> Unit,
) {
    // Only the heating subtype maps to ZONE_1, and any other controls state counts as hot water.
    // This zone goes with every mode and temperature event below.
    val zone = if (state is ViewState.ControlsViewState.HeatingState) ZoneType.ZONE_1 else ZoneType.WATER

    // A command the heat pump refused: shown once, then acknowledged with AlertShown.
    CoralDialog(
        showDialog = state.isError,
        title = stringResource(id = R.string.error_title),
        body = stringResource(id = R.string.error_message),
        okButton = CoralButton(text = stringResource(id = R.string.ok), onClick = { action(ControlsEvent.AlertShown) }),
        onDismissRequest = { action(ControlsEvent.AlertShown) },
    )

    // The column scrolls on its own, with 24 dp at the sides, 16 dp at the top and bottom, and 16
    // dp between items.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (state.showUnableToUpdateMessage) {
            Text(
                text = stringResource(id = R.string.heat_pump_unable_to_update),
                style = CoralTheme.typography.body,
                color = CoralTheme.colors.text,
            )
        }
        // The zone selector shows only when there is more than one zone to pick. With a single
        // zone, the state's subtype alone decides it.
        if (state.availableZones.size > 1) {
            // indexOf returns -1 when the current zone is not listed, and coerceAtLeast(0) turns
            // that into the first item. A tap sends the zone at the tapped index, so index 1 of
            // [ZONE_1, WATER] sends WATER.
            SegmentedControl(
                items = state.availableZones.map { SegmentedControlItem(stringResource(id = it.labelRes())) },
                selectedIndex = state.availableZones.indexOf(zone).coerceAtLeast(0),
                modifier = Modifier.fillMaxWidth(),
                indicatorMode = SegmentIndicatorMode.EQUAL,
                onSelected = { index -> action(ControlsEvent.OnHeatSourceChanged(state.availableZones[index])) },
            )
        }
        // The current reading is optional. When the state has none, the line is left out entirely.
        state.currentTemperature?.let {
            Text(
                text = stringResource(id = R.string.heat_pump_current_temperature, formatTemperature(Temperature.Celsius(it))),
                style = CoralTheme.typography.body,
                color = CoralTheme.colors.text,
            )
        }
        // The on/off selector uses the same index rule as the zone selector and is disabled while
        // the heat pump is not connected. Each pick sends ModeChanged with the zone worked out
        // above.
        SegmentedControl(
            items = state.availableModes.map { SegmentedControlItem(stringResource(id = it.labelRes())) },
            selectedIndex = state.availableModes.indexOf(state.mode).coerceAtLeast(0),
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isConnected,
            indicatorMode = SegmentIndicatorMode.EQUAL,
            onSelected = { index -> action(ControlsEvent.ModeChanged(zone, state.availableModes[index])) },
        )
        // The target row needs both the heating subtype and mode ON, so neither hot water nor
        // heating that is off shows a target.
        if (state is ViewState.ControlsViewState.HeatingState && state.mode == OperationMode.ON) {
            TargetTemperature(state = state, enabled = state.isConnected, onChange = { action(ControlsEvent.TemperatureChanged(zone, it)) })
        }
    }
}

/** The heating's target with a step down and a step up, each kept inside the allowed range. */
@Composable
private fun TargetTemperature(
    state: ViewState.ControlsViewState.HeatingState,
    enabled: Boolean,
    onChange: (Double) -> Unit,
) {
    // The closed range both decides whether each button is enabled and clamps the value that
    // button sends.
    val range = state.availableTemperatureRange
    // Without a target temperature, nothing in the row is drawn.
    val target = state.targetTemperature ?: return
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Step down is enabled only if one step stays at or above the range's start. With target
        // 20.0, step 0.5 and range 18.0..24.0 it sends 19.5, and at 18.0 the button is disabled.
        // coerceIn still clamps the sent value.
        RoundedRectangularButton(
            text = stringResource(id = R.string.heat_pump_target_temperature_down),
            enabled = enabled && target - state.temperatureStep >= range.start,
            size = ButtonSize.Regular,
            style = ButtonStyle2.Secondary,
            onClick = { onChange((target - state.temperatureStep).coerceIn(range)) },
        )
        // The target is formatted as a Celsius temperature by the app's formatter.
        Text(
            text = formatTemperature(Temperature.Celsius(target)),
            style = CoralTheme.typography.title,
            color = CoralTheme.colors.text,
        )
        // Step up mirrors step down against endInclusive. At 23.5 in 18.0..24.0 it sends 24.0, and
        // at 24.0 the button is disabled.
        RoundedRectangularButton(
            text = stringResource(id = R.string.heat_pump_target_temperature_up),
            enabled = enabled && target + state.temperatureStep <= range.endInclusive,
            size = ButtonSize.Regular,
            style = ButtonStyle2.Secondary,
            onClick = { onChange((target + state.temperatureStep).coerceIn(range)) },
        )
    }
}

/**
 * Any zone other than WATER gets the heating label.
 */
private fun ZoneType.labelRes(): Int = if (this == ZoneType.WATER) R.string.hot_water else R.string.heating

/**
 * Any mode other than ON gets the off label.
 */
private fun OperationMode.labelRes(): Int = if (this == OperationMode.ON) R.string.on else R.string.off
