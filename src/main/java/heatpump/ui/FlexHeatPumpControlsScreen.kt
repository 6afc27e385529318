/*
 * Renders the flex control screen for one heat pump. It gets a view model for the given device id
 * and draws one of three layouts, error, loading or loaded, from the state that view model emits.
 * Every user tap is sent back as a ViewEvent through the action function. A navigation state in
 * the view model's state is passed to HandleNavigation, which calls the navigator and then reports
 * completion. In the loaded layout, DisplayCard chooses between a "controls disabled" card and a
 * thermostat area, and the smaller composables below work out each label, theme and icon from the
 * state's telemetry.
 */
package heatpump.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import coral.ui.BackButton
import coral.ui.GenericErrorCard
import coral.ui.OctoSwipeRefresh
import coral.ui.SegmentIndicatorMode
import coral.ui.SegmentedControl
import coral.ui.SegmentedControlItem
import coral.ui.ToolbarAction
import app.radial.RadialControlState
import app.thermostat2.LastUpdatedLabel
import app.thermostat2.ThermostatRadialDisplay
import app.thermostat2.flexCoolingTheme
import app.thermostat2.flexHeatingTheme
import app.units.Temperature
import app.format.formatTemperature
import app.ui.actionrow.ActionRowColors
import app.ui.actionrow.ActionRowMenuItem
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.RoundedRectangularButton
import app.ui.actionrow.Icon as ActionRowIcon
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.FentaNiaMode
import lorrivik.HeatPumpStatus
import heatpump.model.HeatPumpMode
import heatpump.controls.FlexHeatPumpControlsViewModel
import heatpump.controls.FlexHeatPumpControlsViewModel.NavigationState
import heatpump.controls.FlexHeatPumpControlsViewModel.ViewEvent
import heatpump.controls.FlexHeatPumpControlsViewModel.ViewState
import viewmodel.compose.collectStateAndAction
import app.mvi.composeViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlexHeatPumpControlsScreen(deviceId: FentaNiaDeviceId, navigator: HeatPumpNavigator) {
    // The factory's create call receives this screen's deviceId, so the view model is built for
    // that one device.
    val flexHeatPumpControlsViewModel =
        composeViewModel { factory: FlexHeatPumpControlsViewModel.ViewModelFactory ->
            factory.create(deviceId = deviceId)
        }
    // state is read everywhere below. action is the only way the UI reports taps, refreshes and
    // finished navigation to the view model.
    val (state, action) = flexHeatPumpControlsViewModel.collectStateAndAction()

    // Navigation is checked before the Scaffold and for every state type, so a pending navigation
    // is handled whether the screen shows an error, a spinner or content.
    state.navigationState?.let {
        HandleNavigation(navigationState = it, onAction = action, navigator = navigator)
    }
    // The scaffold's paddingValues are passed into each branch so content starts below the top
    // bar. The swipe-refresh is always given refreshing = false, and pulling it sends the same
    // OnRefresh event as the error card's retry button.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    (state as? ViewState.Loaded)?.heatPump?.name?.let {
                        // The title appears only in the Loaded state and only when the heat pump
                        // has a name. Otherwise the bar is left without a title, and a long name
                        // is cut to one line with an ellipsis.
                        Text(
                            text = it,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = CoralTheme.typography.title,
                        )
                    }
                },
                navigationIcon = { BackButton(onClick = navigator::goUp) },
                actions = {
                    IconButton(
                        enabled = true,
                        onClick = {
                            action(ViewEvent.OnSettingsTapped)
                        },
                    ) {
                        // The settings button only sends OnSettingsTapped. Any navigation that
                        // follows comes back through navigationState and HandleNavigation.
                        Icon(
                            painter = painterResource(R.drawable.icon_settings),
                            contentDescription = null,
                        )
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = CoralTheme.colors.surface,
                    actionIconContentColor = CoralTheme.colors.iconPrimary,
                ),
            )
        },
        content = { paddingValues ->
            OctoSwipeRefresh(
                refreshing = false,
                onRefresh = { action(ViewEvent.OnRefresh()) },
                content = {
                    when (state) {
                        is ViewState.Error ->
                            GenericErrorCard(
                                modifier = Modifier.padding(paddingValues),
                                title = stringResource(id = R.string.error_title),
                                message = stringResource(id = R.string.error_message),
                                action = ToolbarAction(
                                    stringResource(id = R.string.retry),
                                    { action(ViewEvent.OnRefresh()) },
                                ),
                            )

                        is ViewState.Loaded ->
                            Column(
                                modifier = Modifier
                                    .padding(paddingValues)
                                    .verticalScroll(rememberScrollState())
                                    .padding(horizontal = 24.dp, vertical = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                            ) {
                                // Maps the selected mode to a segment index. Heating gives 0 and
                                // Cooling gives 1, and any other value, such as Off or null, falls
                                // back to 0, so the Heating segment shows as selected.
                                val selectedIndex = when (state.selectedMode) {
                                    HeatPumpMode.Heating -> 0
                                    HeatPumpMode.Cooling -> 1
                                    else -> 0
                                }
                                // The item order here must match the index mappings above and
                                // below. Index 0 is heating and index 1 is cooling. When
                                // isModeSelectionEnabled is false, the whole control is disabled.
                                SegmentedControl(
                                    items = listOf(
                                        SegmentedControlItem(stringResource(id = R.string.heating)),
                                        SegmentedControlItem(stringResource(id = R.string.cooling)),
                                    ),
                                    selectedIndex = selectedIndex,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally),
                                    enabled = state.isModeSelectionEnabled,
                                    indicatorMode = SegmentIndicatorMode.EQUAL,
                                    onSelected = { index ->
                                        val mode = when (index) {
                                            // This is the reverse of the mapping at 141. Only two
                                            // items exist, so any other index throws. The
                                            // highlighted segment is not changed here: it follows
                                            // state.selectedMode once the view model handles
                                            // OnZoneTapped.
                                            0 -> HeatPumpMode.Heating
                                            1 -> HeatPumpMode.Cooling
                                            else -> throw UnsupportedOperationException()
                                        }
                                        action(ViewEvent.OnZoneTapped(mode))
                                    },
                                )
                                // The "last updated" label is drawn only when the state carries a
                                // timestamp.
                                state.lastUpdated?.let {
                                    LastUpdatedLabel(
                                        lastUpdated = it,
                                        color = CoralTheme.colors.textPrimary,
                                    )
                                }
                                // The card gets a rounded 8dp background and 18dp inner padding
                                // from the caller. Its contents depend on the flags that
                                // DisplayCard checks.
                                DisplayCard(
                                    state = state,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            color = CoralTheme.colors.surfaceSecondary,
                                            shape = RoundedCornerShape(8.dp),
                                        )
                                        .padding(18.dp),
                                    action = action,
                                )
                            }

                        is ViewState.Loading ->
                            LoadingIndicator(modifier = Modifier.padding(paddingValues).fillMaxSize())
                    }
                },
            )
        },
    )
}

/**
 * The disabled layout is used only when the thermostat display is off and no mode switch is in
 * progress. In every other case the thermostat layout is used. For example, if the display is
 * disabled but isHeatPumpSwitchingMode is true, the else branch runs and shows the switching
 * spinner.
 */
@Composable
private fun DisplayCard(
    state: ViewState.Loaded,
    modifier: Modifier = Modifier,
    action: (ViewEvent) -> Unit,
) {
    if (!state.isHeatPumpThermostatDisplayEnabled && !state.isHeatPumpSwitchingMode) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The image and texts come from getHeatPumpControlsDisabledCardData, using the
            // device's smart control state and preference mode.
            HeatPumpControlsDisabledCard(
                deviceState = state.deviceState,
                flexMode = state.preferenceMode,
            )
            // An empty label is passed here, so the card's third line is blank. The value shown is
            // the first telemetry temperature, or "--" when the list is empty.
            CurrentTemperatureCard(
                temperature = state.telemetry.temperatures.firstOrNull()?.value,
                label = "",
            )
            // With smart control off, the only action offered is a large button that sends
            // OnResumeSmartControl. It shows a loading state while isTurningOnSmartControl is
            // true. Any other device state shows the two schedule links instead.
            if (state.deviceState == SmartControlState.SmartControlOff) {
                RoundedRectangularButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.turn_on_smart_control),
                    loading = state.isTurningOnSmartControl,
                    size = ButtonSize.Large,
                    style = ButtonStyle2.Primary,
                    onClick = { action(ViewEvent.OnResumeSmartControl) },
                )
            } else {
                ViewScheduleActionButtons(state = state, action = action)
            }
        }
    } else {
        // These are fixed sizes. The dial is 300dp inside 14dp padding, and the column below is
        // pushed down by a fixed 292dp top padding rather than by the measured height of the dial.
        val thermostatSize = 300.dp
        val thermostatAreaHeight = 292.dp
        // A Box stacks its children. The dial or spinner is drawn first at the top, and the column
        // is placed over it, offset by its top padding.
        Box(modifier = modifier) {
            if (state.isHeatPumpSwitchingMode) {
                // During a mode switch the spinner is shown only while smart control is not off.
                // When it is off, the 292dp area above the column is left empty.
                if (state.deviceState != SmartControlState.SmartControlOff) {
                    ModeSwitchLoading(
                        flexHeatPumpMode = state.selectedMode,
                        modifier = Modifier.height(thermostatAreaHeight),
                    )
                }
            } else {
                Box(
                    modifier = Modifier
                        .padding(14.dp)
                        .size(thermostatSize),
                    contentAlignment = Alignment.Center,
                ) {
                    // This may draw nothing when the current or target temperature is missing,
                    // because RadialThermostatCard returns early in that case.
                    RadialThermostatCard(state = state)
                }
            }
            Column(
                modifier = Modifier.padding(top = thermostatAreaHeight),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The status label is blank while a mode switch is in progress. Otherwise it comes
                // from the telemetry status. PRE_HEATING, for example, gives the pre-heating text,
                // while PENDING and any status not listed give an empty label.
                CurrentTemperatureCard(
                    temperature = state.telemetry.temperatures.firstOrNull()?.value,
                    label = if (state.isHeatPumpSwitchingMode) {
                        ""
                    } else {
                        when (state.telemetry.status.value) {
                            HeatPumpStatus.PRE_HEATING -> stringResource(id = R.string.pre_heating)
                            HeatPumpStatus.SCHEDULED_HEATING -> stringResource(id = R.string.scheduled_heating)
                            HeatPumpStatus.PRE_COOLING -> stringResource(id = R.string.pre_cooling)
                            HeatPumpStatus.SCHEDULED_COOLING -> stringResource(id = R.string.scheduled_cooling)
                            HeatPumpStatus.PENDING -> ""
                            else -> ""
                        }
                    },
                )
                // The schedule links are shown in both sub-cases of the thermostat layout,
                // including during a mode switch.
                ViewScheduleActionButtons(state = state, action = action)
            }
        }
    }
}

/**
 * Resolves the image and texts once, then shows a 150dp-tall image above a centred header and
 * subtitle, spaced 8dp apart.
 */
@Composable
private fun HeatPumpControlsDisabledCard(
    deviceState: SmartControlState,
    flexMode: FentaNiaMode?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val cardData =
            getHeatPumpControlsDisabledCardData(deviceState = deviceState, flexMode = flexMode)
        Image(
            painter = cardData.displayImage,
            contentDescription = null,
            modifier =
            Modifier
                .height(150.dp),
        )
        HeatPumpDisabledText(cardData.headerText, cardData.subtitleText)
    }
}

/**
 * Emits two Text elements directly into the caller's scope. Their vertical stacking and spacing
 * come from the caller's Column, not from this function.
 */
@Composable
private fun HeatPumpDisabledText(headerText: String, subtitleText: String) {
    Text(
        text = headerText,
        color = CoralTheme.colors.textPrimary,
        style = CoralTheme.typography.title,
        textAlign = TextAlign.Center,
    )
    Text(
        text = subtitleText,
        color = CoralTheme.colors.textPrimary,
        style = CoralTheme.typography.body,
        textAlign = TextAlign.Center,
    )
}

/**
 * Because the when below has no else, Heating and Cooling are the only cases of HeatPumpMode.On. A
 * tap sends the row's own mode together with the preference mode and temperature range from the
 * current state. What happens after the tap is up to the view model.
 */
@Composable
private fun HeatPumpViewSchedulesCard(
    flexHeatPumpMode: HeatPumpMode.On,
    state: ViewState.Loaded,
    action: (ViewEvent) -> Unit,
) {
    val text = when (flexHeatPumpMode) {
        HeatPumpMode.Heating -> stringResource(id = R.string.view_heating_schedules)
        HeatPumpMode.Cooling -> stringResource(id = R.string.view_cooling_schedules)
    }

    ActionRowMenuItem(
        title = text,
        color = CoralTheme.colors.surface,
        trailingIcon = ActionRowIcon.LocalIcon(R.drawable.icon_chevron_right, Color.Unspecified),
        colors = ActionRowColors.defaults(),
        onClick = {
            action(
                ViewEvent.OnSchedulesTapped(
                    viewHeatPumpMode = flexHeatPumpMode,
                    preferenceMode = state.preferenceMode,
                    temperatureRangeInCelsius = state.temperatureRangeInCelsius,
                ),
            )
        },
    )
}

/**
 * Shows a spinner, with a caption naming the mode being switched to. If the mode is null or
 * anything other than Heating or Cooling, only the spinner appears. The contents are centred
 * within whatever height the caller gives, which is 292dp in DisplayCard.
 */
@Composable
private fun ModeSwitchLoading(
    flexHeatPumpMode: HeatPumpMode?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LoadingIndicator()
        val text = when (flexHeatPumpMode) {
            HeatPumpMode.Heating -> stringResource(id = R.string.switching_heating)
            HeatPumpMode.Cooling -> stringResource(id = R.string.switching_cooling)
            else -> null
        }

        text?.let {
            Text(
                text = it,
                modifier = Modifier.padding(4.dp),
                color = CoralTheme.colors.textPrimary,
                style = CoralTheme.typography.body,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Draws a read-only dial. It returns without drawing anything if either the first current
 * temperature or the target temperature is null. The dial's bounds and step come from the state's
 * Celsius temperature range.
 */
@Composable
private fun RadialThermostatCard(state: ViewState.Loaded) {
    val currentTemperature = state.telemetry.temperatures.firstOrNull()?.value
    val targetTemperature = state.telemetry.targetTemperature.value

    if (currentTemperature == null || targetTemperature == null) return

    val radialControlState = RadialControlState(
        minimumTemperature = state.temperatureRangeInCelsius.min,
        maximumTemperature = state.temperatureRangeInCelsius.max,
        targetTemperature = targetTemperature,
        currentTemperature = currentTemperature,
        step = state.temperatureRangeInCelsius.step,
    )

    // The theme follows the telemetry mode, not state.selectedMode. So if the Heating segment is
    // selected but telemetry reports Cooling, the dial uses the cooling theme. A null mode fails
    // at the !! and Off throws, so this must only be reached when telemetry reports Heating or
    // Cooling.
    val controlTheme = when (state.telemetry.mode.value!!) {
        HeatPumpMode.Heating -> flexHeatingTheme()
        HeatPumpMode.Cooling -> flexCoolingTheme()
        HeatPumpMode.Off -> throw UnsupportedOperationException()
    }

    // Both enabled and loading are false, so the dial only displays values and takes no input.
    ThermostatRadialDisplay(
        state = radialControlState,
        theme = controlTheme,
        enabled = false,
        loading = false,
    )

    // This repeats the same mode check to pick the icon, so a null mode or Off fails here too.
    val iconRes = when (state.telemetry.mode.value!!) {
        HeatPumpMode.Heating -> R.drawable.icon_heating
        HeatPumpMode.Cooling -> R.drawable.icon_cooling
        HeatPumpMode.Off -> throw UnsupportedOperationException()
    }

    // The label shows the same target temperature as the dial, with the icon for the current mode,
    // and is also disabled.
    TargetTemperatureLabel(
        enabled = false,
        icon = iconRes,
        color = CoralTheme.colors.textPrimary,
        temperature = targetTemperature,
    )
}

/**
 * Both rows are always shown, heating first and then cooling, whatever mode is currently selected.
 */
@Composable
private fun ViewScheduleActionButtons(
    state: ViewState.Loaded,
    modifier: Modifier = Modifier,
    action: (ViewEvent) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        HeatPumpViewSchedulesCard(HeatPumpMode.Heating, state = state, action = action)
        HeatPumpViewSchedulesCard(HeatPumpMode.Cooling, state = state, action = action)
    }
}

/**
 * A full-width card with three centred lines: an upper-cased caption, the temperature, and the
 * upper-cased label. An empty label still takes up a line, just without text.
 */
@Composable
private fun CurrentTemperatureCard(
    temperature: Double?,
    label: String,
    modifier: Modifier = Modifier,
) = Card(
    modifier = modifier.fillMaxWidth(),
    shape = CoralTheme.shapes.card,
    colors = CardDefaults.cardColors(
        containerColor = CoralTheme.colors.cardBackground,
        contentColor = CoralTheme.colors.cardContent,
    ),
) {
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.current_temperature).uppercase(),
            style = CoralTheme.typography.caption,
        )
        Text(
            text = temperature?.let {
                // The raw value is wrapped as Celsius before it is formatted. A null value shows
                // "--" instead.
                formatTemperature(Temperature.Celsius(it))
            } ?: "--",
            style = CoralTheme.typography.display,
        )
        Text(
            text = label.uppercase(),
            color = CoralTheme.colors.textSecondary,
            style = CoralTheme.typography.overline,
        )
    }
}

@Composable
fun HandleNavigation(
    navigationState: NavigationState,
    onAction: (ViewEvent) -> Unit,
    navigator: HeatPumpNavigator,
) {
    LaunchedEffect(navigationState) {
        // Each branch takes the account number and device id from the navigation state, not from
        // the screen's deviceId parameter. The schedules branch also passes on the mode and range
        // that were carried by OnSchedulesTapped.
        when (navigationState) {
            is NavigationState.SettingsScreen ->
                navigator.openDeviceSettings(
                    deviceId = navigationState.deviceId,
                    accountNumber = navigationState.accountNumber,
                )

            is NavigationState.SchedulesScreen ->
                navigator.navigateToModeEdit(
                    accountNumber = navigationState.accountNumber,
                    deviceId = navigationState.deviceId,
                    viewHeatPumpMode = navigationState.viewHeatPumpMode,
                    currentHeatPumpMode = navigationState.currentHeatPumpMode,
                    temperatureRangeInCelsius = navigationState.temperatureRangeInCelsius,
                )
        }
        // This runs in an effect keyed on the navigation state, so the navigator call runs once
        // per state rather than on every recomposition. The completion event is sent straight
        // after so the view model can clear that state.
        onAction(ViewEvent.OnNavigationComplete)
    }
}

/**
 * This function is composable because it resolves painter and string resources. When smart control
 * is off, it returns the "off" image and texts and ignores flexMode. For any other device state,
 * it returns the "disabled" image and header, with a subtitle chosen by flexMode.
 */
@Composable
fun getHeatPumpControlsDisabledCardData(
    deviceState: SmartControlState,
    flexMode: FentaNiaMode?,
): HeatPumpControlsDisabledCardData =
    if (deviceState == SmartControlState.SmartControlOff) {
        HeatPumpControlsDisabledCardData(
            displayImage = painterResource(id = R.drawable.icon_off),
            headerText = stringResource(id = R.string.controls_off_header),
            subtitleText = stringResource(id = R.string.controls_off_subtitle),
        )
    } else {
        HeatPumpControlsDisabledCardData(
            displayImage = painterResource(id = R.drawable.icon_disabled),
            headerText = stringResource(id = R.string.controls_disabled_header),
            subtitleText = when (flexMode) {
                // COOL and HEAT each get their own subtitle. CHARGE, null and any other mode give
                // an empty subtitle, which still leaves a blank Text below the header.
                FentaNiaMode.COOL -> stringResource(id = R.string.controls_cool)
                FentaNiaMode.HEAT -> stringResource(id = R.string.controls_heat)
                FentaNiaMode.CHARGE -> ""
                else -> ""
            },
        )
    }
