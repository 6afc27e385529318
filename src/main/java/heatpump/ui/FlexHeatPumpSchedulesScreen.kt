/*
 * Draws the heat pump schedule editor for one device in one "on" mode, heating or cooling. The
 * screen gets a view model from composeViewModel and collects its state and its dispatch function.
 * A Scaffold body then shows either a loading indicator or LoadedContent, and after the Scaffold
 * an edit overlay is drawn while schedules are loaded. Every user action (day taps, copy buttons,
 * segment taps, overlay callbacks) becomes a HeatpumpSchedulesEvent passed to dispatch, and the
 * resulting state comes back through recomposition. Icons and colours throughout are chosen from
 * the viewed mode.
 */
package heatpump.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.heatpump.schedule.HeatpumpSchedulesViewModel
import app.schedule.CopyState as ScheduleCopyState
import app.schedule.ScheduleSegment
import app.schedule.SelectionState
import app.schedule.getSetPointForMode
import app.ui.actionrow.LoadingIndicator
import app.units.Temperature
import app.format.formatTemperature
import app.mvi.collectAsState
import app.mvi.composeViewModel
import app.device.settings.ZoneType
import coral.theme.CoralTheme
import coral.ui.backButton
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone
import heatpump.schedule.ui.CommonSegmentColors
import heatpump.schedule.ui.DayCircleButtonColors
import heatpump.schedule.ui.DaySelector
import heatpump.schedule.ui.ScheduleEditOverlay
import heatpump.schedule.ui.Schedules
import heatpump.schedule.ui.SchedulesCopyActionButtons
import heatpump.schedule.ui.SelectDayToCopyText
import heatpump.schedule.ui.TemperatureOption

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlexHeatPumpSchedulesScreen(
    accountNumber: String,
    deviceId: String,
    viewHeatPumpMode: HeatPumpMode.On,
    currentHeatPumpMode: HeatPumpMode,
    temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
    navigator: HeatPumpNavigator,
) {
    // The factory lambda passes the screen's arguments through, but fixes zoneCode to
    // ZoneType.UNKNOWN and isWaterZone to false, so this screen always requests a non-water zone
    // view model; viewState and dispatch come from destructuring the collected result.
    val (viewState, dispatch) = composeViewModel { factory: HeatpumpSchedulesViewModel.HeatpumpSchedulesViewModelFactory ->
        factory.create(
            accountNumber = accountNumber,
            deviceId = deviceId,
            zoneCode = ZoneType.UNKNOWN,
            viewHeatPumpMode = viewHeatPumpMode,
            currentHeatPumpMode = currentHeatPumpMode,
            isWaterZone = false,
            temperatureRangeInCelsius = temperatureRangeInCelsius,
        )
    }.collectAsState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The drawable and the tint branch on the same mode, so heating always
                        // pairs ic_heating with the heating colour and cooling pairs ic_cooling
                        // with the cooling colour; a null contentDescription leaves the icon
                        // without a spoken label.
                        Icon(
                            painter = when (viewHeatPumpMode) {
                                HeatPumpMode.Heating -> painterResource(R.drawable.ic_heating)
                                HeatPumpMode.Cooling -> painterResource(R.drawable.ic_cooling)
                            },
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = when (viewHeatPumpMode) {
                                HeatPumpMode.Heating -> CoralTheme.colors.heatPump.heating
                                HeatPumpMode.Cooling -> CoralTheme.colors.heatPump.cooling
                            },
                        )

                        Text(
                            text = stringResource(R.string.heat_pump_schedules_title),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = CoralTheme.typography.body,
                        )

                        // The copy button sits in the title row in every state, including Loading;
                        // a tap only dispatches OnCopyOfSchedulesStart, and any change appears
                        // later through scheduleCopyState in LoadedContent.
                        IconButton(onClick = {
                            dispatch(HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent.OnCopyOfSchedulesStart)
                        }) {
                            Icon(
                                painter = painterResource(R.drawable.ic_copy),
                                contentDescription = null,
                            )
                        }
                    }
                },
                navigationIcon = {
                    backButton(
                        onClick = navigator::goUp,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = CoralTheme.colors.background,
                ),
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues: PaddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the Schedules state draws the editor; Loading fills the padded Box with a
            // full-size indicator instead.
            when (viewState) {
                is HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState.Schedules -> {
                    LoadedContent(
                        viewHeatPumpMode = viewHeatPumpMode,
                        state = viewState,
                        dispatch = dispatch,
                    )
                }

                is HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState.Loading -> {
                    LoadingIndicator(Modifier.fillMaxSize())
                }
            }
        }
    }

    /**
     * Grab segment currently being edited, if any, and translate it into a type suitable for the UI.
     */
    if (viewState is HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState.Schedules) {
        // The safe cast gives null unless editing is SelectionState.Active, so both the explainer
        // and the segment-specific temperature range below fall back when nothing is being edited.
        val selectedSegment = (viewState.scheduleEditState as? SelectionState.Active)

        // The explainer stays null when there is no active selection, when the selection has no
        // segment, or when formatExplainerText finds no set point for that segment.
        val explainer: String? = selectedSegment?.selectedSegment?.let { inspectSegment ->
            formatExplainerText(
                segment = inspectSegment,
                temperature = 3.0,
                viewHeatPumpMode = viewHeatPumpMode,
            )
        }

        // The overlay receives the whole scheduleEditState rather than only the Active case. Its
        // temperature range prefers the selected segment's own range and otherwise uses the
        // screen-wide range from the state. Each callback only forwards its argument as an event:
        // onSave sends OnEditingSegment, onEditSegment sends OnSaveChangedSegment, onCancel sends
        // OnDismissComplete, onDelete sends OnSegmentEditDismissed, and onInvalidDialogDismissed
        // sends an event of the same name.
        ScheduleEditOverlay(
            state = viewState.scheduleEditState,
            viewHeatPumpMode = viewHeatPumpMode,
            selectedTemperature = TemperatureOption.NoOption,
            temperatureRange = selectedSegment?.temperatureRange ?: viewState.temperatureRangeInCelsius,
            explainer = explainer,
            onSave = { scheduleEditState, editType ->
                dispatch(
                    HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent.OnEditingSegment(
                        scheduleEditState,
                        editType,
                    ),
                )
            },
            onEditSegment = { scheduleEditState ->
                dispatch(
                    HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent.OnSaveChangedSegment(
                        scheduleEditState,
                    ),
                )
            },
            onCancel = {
                dispatch(HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent.OnDismissComplete)
            },
            onDelete = {
                dispatch(HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent.OnSegmentEditDismissed)
            },
            onInvalidDialogDismissed = { scheduleEditState ->
                dispatch(
                    HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent.OnInvalidDialogDismissed(
                        scheduleEditState,
                    ),
                )
            },
        )
    }
}

/**
 * Builds the explainer line from a localized template and a set point read for the segment in the
 * mode other than the viewed one. It returns null when that set point is null. Otherwise the
 * template receives two formatted Celsius values: the temperature argument first, then the set
 * point. For example, with temperature 3.0 and a set point of 21, the template gets
 * formatTemperature(Celsius(3.0)) and formatTemperature(Celsius(21.0)) in that order.
 */
@Composable
private fun formatExplainerText(
    segment: ScheduleSegment,
    temperature: Double,
    viewHeatPumpMode: HeatPumpMode.On,
): String? {
    // As a when expression this must cover every case of HeatPumpMode.On, so Heating and Cooling
    // are the full set handled here.
    val explainer: Explainer = when (viewHeatPumpMode) {
        HeatPumpMode.Heating -> Explainer(
            text = stringResource(R.string.heat_pump_schedules_heating_explainer),
            value = getSetPointForMode(
                segment = segment,
                viewHeatPumpMode = HeatPumpMode.Cooling,
            ),
        )

        HeatPumpMode.Cooling -> Explainer(
            text = stringResource(R.string.heat_pump_schedules_cooling_explainer),
            value = getSetPointForMode(
                segment = segment,
                viewHeatPumpMode = HeatPumpMode.Heating,
            ),
        )
    }

    // A null set point short-circuits to a null result, so no partly filled template is ever
    // returned.
    return explainer.value?.let {
        // String.format uses the default locale and fills placeholders in order, so each explainer
        // string resource must take two arguments in this order.
        String.format(
            explainer.text,
            formatTemperature(
                temperature = Temperature.Celsius(temperature),
            ),
            formatTemperature(
                temperature = Temperature.Celsius(it.toDouble()),
            ),
        )
    }
}

/**
 * Stacks the copy header, copy prompt, day selector, copy buttons and the day's segments in one
 * column with 24dp gaps. Every interaction turns into an event through dispatch.
 */
@Composable
private fun LoadedContent(
    viewHeatPumpMode: HeatPumpMode.On,
    state: HeatpumpSchedulesViewModel.HeatpumpSchedulesViewState.Schedules,
    dispatch: (event: HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title follows only ScheduleCopyState.Active, while the prompt and buttons below
        // follow isCopyAvailable, so the two conditions can show different parts of the copy flow
        // independently.
        AnimatedVisibility(
            visible = state.scheduleCopyState is ScheduleCopyState.Active,
        ) {
            scheduleCopyTitle()
        }
        AnimatedVisibility(state.isCopyAvailable) {
            SelectDayToCopyText(state.selectedDayOfWeek)
        }

        // The selector receives the copy state along with two callbacks: a plain day choice
        // becomes OnDaySelected and a copy-target choice becomes OnDayToCopyToSelected, both
        // carrying the tapped day.
        DaySelector(
            modifier = Modifier.fillMaxWidth(),
            dayOfWeek = state.selectedDayOfWeek,
            scheduleCopyState = state.scheduleCopyState,
            onDaySelected = { dayOfWeek -> dispatch(HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent.OnDaySelected(dayOfWeek)) },
            onDayToCopyToSelected = { dayOfWeek ->
                dispatch(
                    HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent.OnDayToCopyToSelected(
                        dayOfWeek,
                    ),
                )
            },
            colors = when (viewHeatPumpMode) {
                // Only the active and inactive colours differ by mode; the heading and subheading
                // text colours are the same for heating and cooling.
                HeatPumpMode.Heating -> DayCircleButtonColors(
                    activeColor = CoralTheme.colors.heatPump.heating,
                    inactiveColor = CoralTheme.colors.heatPump.heatingSubtle,
                    heading = CoralTheme.colors.textPrimary,
                    subheading = CoralTheme.colors.textSecondary,
                )

                HeatPumpMode.Cooling -> DayCircleButtonColors(
                    activeColor = CoralTheme.colors.heatPump.cooling,
                    inactiveColor = CoralTheme.colors.heatPump.coolingSubtle,
                    heading = CoralTheme.colors.textPrimary,
                    subheading = CoralTheme.colors.textSecondary,
                )
            },
        )

        // The action buttons map onEditAll to OnCopyOfSchedulesConfirm and onDeleteAll to
        // OnCopyOfSchedulesCancel, and get the selected day and copy state for their own display.
        AnimatedVisibility(state.isCopyAvailable) {
            SchedulesCopyActionButtons(
                dayOfWeek = state.selectedDayOfWeek,
                onEditAll = { dispatch(HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent.OnCopyOfSchedulesConfirm) },
                onDeleteAll = { dispatch(HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent.OnCopyOfSchedulesCancel) },
                scheduleCopyState = state.scheduleCopyState,
            )
        }

        // isCopying is true only in the ScheduleCopyState.Saving case. The list shows the selected
        // day's segments, and a tap sends OnSegmentTapped, which feeds the scheduleEditState that
        // the overlay in the parent screen reads.
        Schedules(
            isCopying = state.scheduleCopyState is ScheduleCopyState.Saving,
            heatPumpMode = viewHeatPumpMode,
            fillParentAxis = false,
            segments = state.selectedDaySegments,
            scheduleEditState = state.scheduleEditState,
            segmentStyle = {
                when (viewHeatPumpMode) {
                    // The style lambda picks colours by mode each time it is called; heating uses
                    // textPrimary for the subheading, while cooling uses its own coolingText
                    // colour.
                    HeatPumpMode.Heating -> CommonSegmentColors(
                        borderColor = Color.Transparent,
                        backgroundColor = CoralTheme.colors.heatPump.heatingSubtle,
                        textColor = CoralTheme.colors.heatPump.heating,
                        heading = CoralTheme.colors.heatPump.heating,
                        subheading = CoralTheme.colors.textPrimary,
                        temperatureTextColor = CoralTheme.colors.heatPump.heatingAccent,
                    )

                    HeatPumpMode.Cooling -> CommonSegmentColors(
                        borderColor = Color.Transparent,
                        backgroundColor = CoralTheme.colors.heatPump.coolingSubtle,
                        textColor = CoralTheme.colors.heatPump.cooling,
                        heading = CoralTheme.colors.heatPump.cooling,
                        subheading = CoralTheme.colors.heatPump.coolingText,
                        temperatureTextColor = CoralTheme.colors.heatPump.coolingAccent,
                    )
                }
            },
            onSelectSegment = { segment ->
                dispatch(
                    HeatpumpSchedulesViewModel.HeatpumpSchedulesEvent.OnSegmentTapped(
                        segment,
                    ),
                )
            },
        )
    }
}
