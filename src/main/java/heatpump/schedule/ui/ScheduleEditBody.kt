/*
 * Renders the editor for one selected schedule segment: a target-temperature section, start and
 * end time slots, and Cancel/Save buttons. ScheduleEditBody reads everything from the
 * SelectionState.Active it is given and reports each edit upward as a ZoneAction through
 * onEditingSegment. The caller therefore owns the segment and must pass back an updated state for
 * changes to show. EditableTimeSlot keeps only local dialog state and hands the chosen TimeOfDay
 * to its onEdited callback, while TimeSlot draws the label-and-button row and Divider draws the
 * thin rule between sections.
 */
package heatpump.schedule.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.ixralor.TimePicker
import app.device.settings.PowerSwitch
import app.modifiers.applyDisabledAlpha
import app.schedule.SelectionState
import app.schedule.ZoneAction
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.RoundedRectangularButton
import coral.theme.CoralTheme
import dm.TimeOfDay
import heatpump.model.HeatPumpMode
import heatpump.model.LocalDayOfWeekTime
import heatpump.model.TemperatureRangeInCelsius
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.Color

/**
 * Keeps no state of its own: each control turns a gesture into a ZoneAction paired with the
 * current scheduleEditState. Save passes that same state to onSegmentEditSaved unchanged, so what
 * gets saved is whatever the caller last supplied.
 */
@Composable
fun ScheduleEditBody(
    modifier: Modifier,
    selectedHeatPumpMode: HeatPumpMode.On,
    scheduleEditState: SelectionState.Active,
    isTemperatureToggleable: TemperatureOption,
    temperatureRangeInCelsius: TemperatureRangeInCelsius,
    explainerText: String? = null,
    onEditingSegment: (SelectionState.Active, ZoneAction) -> Unit,
    onSegmentEditSaved: (SelectionState.Active) -> Unit,
    onCancelled: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {

        // With TemperatureOption.YesOption the segment can be switched off, and the slider shows
        // only while it is on. Any other option always shows the label and slider, plus the
        // optional explainer text.
        when (isTemperatureToggleable) {
            is TemperatureOption.YesOption -> {
                Column(
                    modifier = Modifier
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TargetTemperatureLabel(
                            segment = scheduleEditState.selectedSegment,
                            selectedHeatPumpMode = selectedHeatPumpMode
                        )
                        // Switching on sends a HeatingAction with the option's default
                        // temperature, and switching off sends OffAction. The checked state comes
                        // from the segment's operation, not local state, so the switch moves only
                        // once the caller supplies an updated segment.
                        ActionToggle(
                            checked = scheduleEditState.selectedSegment.operation == PowerSwitch.ON,
                            onToggle = {
                                onEditingSegment(
                                    scheduleEditState,
                                    if (it) {
                                        ZoneAction.HeatingAction(
                                            isTemperatureToggleable.defaultTemperature.value
                                        )
                                    } else {
                                        ZoneAction.OffAction
                                    }
                                )
                            }
                        )
                    }
                    Divider()
                    // Hides the slider when the segment's operation is not PowerSwitch.ON. In this
                    // branch, slider changes are always sent as HeatingAction, whatever the
                    // selected mode.
                    AnimatedVisibility(
                        visible = scheduleEditState.selectedSegment.operation == PowerSwitch.ON,
                    ) {
                        ScheduleTemperatureSlider(
                            selectedHeatPumpMode = selectedHeatPumpMode,
                            segment = scheduleEditState.selectedSegment,
                            temperatureRangeInCelsius = temperatureRangeInCelsius,
                            onValueChanged = { temperature ->
                                onEditingSegment(
                                    scheduleEditState,
                                    ZoneAction.HeatingAction(temperature)
                                )
                            }
                        )
                    }
                }
            }

            else -> {
                TargetTemperatureLabel(
                    segment = scheduleEditState.selectedSegment,
                    selectedHeatPumpMode = selectedHeatPumpMode
                )
                // Here the action type follows the mode: Heating produces a HeatingAction and
                // Cooling a CoolingAction, each carrying the slider value.
                ScheduleTemperatureSlider(
                    selectedHeatPumpMode = selectedHeatPumpMode,
                    segment = scheduleEditState.selectedSegment,
                    temperatureRangeInCelsius = temperatureRangeInCelsius,
                    onValueChanged = { temperature ->
                        onEditingSegment(
                            scheduleEditState,
                            when (selectedHeatPumpMode) {
                                HeatPumpMode.Heating -> ZoneAction.HeatingAction(temperature)
                                HeatPumpMode.Cooling -> ZoneAction.CoolingAction(temperature)
                            }
                        )
                    }
                )
                // Shown only when explainerText is non-null, and it defaults to null.
                explainerText?.let {
                    ExplainerText(it)
                }

            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each time slot receives both the raw LocalDayOfWeekTime, used as the picker's
            // starting time, and a preformatted string for the button text.
            EditableTimeSlot(
                label = stringResource(StringIds.start_time_label),
                timePickerLabel = stringResource(StringIds.start_time_picker_title),
                dayOfWeekTimeForEdit = scheduleEditState.selectedSegment.startDateTime(),
                formattedDayOfWeekTime = scheduleEditState.selectedSegment.formattedStartTime(),
                onEdited = { time ->
                    onEditingSegment(
                        scheduleEditState,
                        ZoneAction.StartTime(time)
                    )
                }
            )

            Divider()

            // The end slot passes isEndingMidnight() as enabled, while the start slot keeps the
            // default of false. TimeSlot explains how that flag gates clicks.
            EditableTimeSlot(
                label = stringResource(StringIds.end_time_label),
                timePickerLabel = stringResource(StringIds.end_time_picker_title),
                dayOfWeekTimeForEdit = scheduleEditState.selectedSegment.segmentEndDateTime(),
                formattedDayOfWeekTime = scheduleEditState.selectedSegment.formattedEndTime(),
                enabled = scheduleEditState.selectedSegment.isEndingMidnight(),
                onEdited = { time ->
                    onEditingSegment(
                        scheduleEditState,
                        ZoneAction.EndTime(time)
                    )
                }
            )

            // Pushes the action buttons to the bottom
            Spacer(modifier = Modifier.weight(1f))

            // Both buttons take weight 1f, so they split the row width evenly, each with 2dp of
            // horizontal padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                RoundedRectangularButton(
                    modifier = Modifier
                        .weight(1f)
                        .width(IntrinsicSize.Max)
                        .padding(horizontal = 2.dp),
                    text = stringResource(StringIds.cancel),
                    variant = ButtonVariant.Outlined,
                    style = ButtonStyle2.Secondary,
                    size = ButtonSize.Large,
                    onClick = {
                        onCancelled()
                    }
                )
                // Save omits variant, so it uses RoundedRectangularButton's default variant
                // instead of Outlined, which sets it apart from Cancel.
                RoundedRectangularButton(
                    modifier = Modifier
                        .weight(1f)
                        .width(IntrinsicSize.Max)
                        .padding(horizontal = 2.dp),
                    text = stringResource(StringIds.save),
                    style = ButtonStyle2.Secondary,
                    size = ButtonSize.Large,
                    onClick = {
                        onSegmentEditSaved(scheduleEditState)
                    }
                )
            }
        }
    }
}

@Composable
private fun ExplainerText(text: String) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        color = CoralTheme.colors.text,
        style = CoralTheme.typography.body,
    )
}

/**
 * Shows a TimeSlot and, once that is clicked, a TimePicker dialog. The confirmed time goes to
 * onEdited, while dismissing the dialog reports nothing.
 */
@Composable
fun EditableTimeSlot(
    label: String,
    timePickerLabel: String,
    dayOfWeekTimeForEdit: LocalDayOfWeekTime,
    formattedDayOfWeekTime: String,
    enabled: Boolean = false,
    onEdited: (TimeOfDay) -> Unit
) {
    // Tracks whether the picker dialog is open: the slot click sets it, and confirm or dismiss
    // clears it.
    var editing by remember {
        mutableStateOf(false)
    }
    // Holds the time shown in the picker and its title. It is seeded from dayOfWeekTimeForEdit
    // only on first composition, because remember has no key, so a later change to that parameter
    // does not reset it. Confirmed and live-updated times overwrite it.
    var time by remember {
        mutableStateOf(dayOfWeekTimeForEdit.time)
    }
    TimeSlot(
        label = label,
        formattedDayOfWeekTime = formattedDayOfWeekTime,
        enabled = enabled,
        onClick = {
            editing = true
        }
    )
    // onTimeUpdated keeps the title in step while the user adjusts the time. onTimeChanged
    // commits: it calls onEdited first, then closes the dialog and stores the time, so the next
    // opening starts from the confirmed value.
    TimePicker(
        openDialog = editing,
        initialTime = time,
        backgroundColor = CoralTheme.colors.background,
        title = getTimePickerTitle(timePickerLabel, time),
        onTimeChanged = {
            onEdited(it)
            editing = false
            time = it
        },
        onDismiss = {
            editing = false
        },
        onTimeUpdated = {
            time = it
        }
    )
}

/**
 * Builds the dialog title as the label, a dash and a zero-padded hour and minute; for example,
 * label L with hour 7 and minute 5 gives "L - 07:05". The trailing format() is called with no
 * arguments.
 */
@Composable
private fun getTimePickerTitle(timePickerLabel: String, time: TimeOfDay): String {
    return (timePickerLabel + " - ${time.hour.paddingWithZero()}:${time.minute.paddingWithZero()}").format()
}

/**
 * Pads to two digits with leading zeros and leaves longer values unchanged, so 0 becomes "00" and
 * 12 stays "12".
 */
private fun Int.paddingWithZero() = this.toString().padWithZero()

private fun String.padWithZero() = this.padStart(2, '0')

/**
 * Lays out the label beside a button that shows the formatted time, each taking half the row
 * through weight 1f. The button forwards clicks to onClick only when enabled is false, and the
 * same flag is passed to applyDisabledAlpha for the whole row.
 */
@Composable
fun TimeSlot(
    label: String,
    formattedDayOfWeekTime: String,
    enabled: Boolean = false,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .applyDisabledAlpha(enabled),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Removes the label from accessibility semantics so it is not read twice, since the button
        // below announces label and time together.
        Text(
            text = label,
            modifier = Modifier
                .weight(1f)
                .width(IntrinsicSize.Min)
                .padding(horizontal = 2.dp)
                .clearAndSetSemantics {  },
            color = CoralTheme.colors.text,
            style = CoralTheme.typography.body,
        )
        RoundedRectangularButton(
            modifier = Modifier
                .weight(1f)
                .width(IntrinsicSize.Min)
                .padding(vertical = 2.dp)
                .semantics(mergeDescendants = true) {
                    // For a label L and time text T, the merged description reads "L T".
                    contentDescription = "$label $formattedDayOfWeekTime"
                },
            text = formattedDayOfWeekTime,
            variant = ButtonVariant.Outlined,
            style = ButtonStyle2.Secondary,
            size = ButtonSize.Regular,
            onClick = { if (!enabled) onClick() },
        )
    }
}

/**
 * Draws a full-width, 0.5dp dark gray line at 30% alpha, used to separate rows.
 */
@Composable
fun Divider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .alpha(0.3f)
            .background(Color.DarkGray)
    )
}
