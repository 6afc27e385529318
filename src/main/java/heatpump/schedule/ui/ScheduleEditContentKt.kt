/*
 * Shows the schedule editor only while a selection is active, and adds an error dialog when that
 * selection is invalid. The edit, save and cancel callbacks go unchanged to
 * renderScheduleEditBody, which draws the scrolling, padded body; this function never changes the
 * state itself. The dialog text comes from asString, which maps each invalid reason to a string
 * resource. Both buttons report through onInvalidDialogDismissed, so the caller must replace the
 * invalid validity for the dialog to leave the composition.
 */
package heatpump.schedule.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dialog.SimpleAlertDialog
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone
import app.schedule.ValidationResult as ScheduleValidity
import app.schedule.SelectionState
import app.schedule.ZoneAction

@Composable
fun ScheduleEditContent(
    modifier: Modifier = Modifier,
    selectedHeatPumpMode: HeatPumpMode.On,
    scheduleEditState: SelectionState,
    isTemperatureToggleable: TemperatureOption,
    temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
    title: String? = null,
    onSegmentEdited: (SelectionState.Active, ZoneAction) -> Unit,
    onSegmentEditSaved: (SelectionState.Active) -> Unit,
    onInvalidDialogDismissed: (SelectionState.Active) -> Unit,
    onCancelled: () -> Unit
) {
    // Validity is read once up front. Any state that is not Active gives null, which can never
    // match Invalid below.
    val selectionValidity: ScheduleValidity? = (scheduleEditState as? SelectionState.Active)?.selectionValidity

    // Any state other than Active draws nothing here, not even an empty container.
    when (scheduleEditState) {
        is SelectionState.Active ->
            renderScheduleEditBody(
                modifier = modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 10.dp)
                    .padding(horizontal = 22.dp),
                selectedHeatPumpMode = selectedHeatPumpMode,
                updatedSelection = scheduleEditState,
                temperatureOption = isTemperatureToggleable,
                temperatureRangeInCelsius = temperatureRangeInCelsius,
                title = title,
                onSegmentEdited = onSegmentEdited,
                onSegmentEditSaved = onSegmentEditSaved,
                onCancelled = onCancelled
            )
        else -> {}
    }

    // The Active check is repeated so scheduleEditState is smart-cast and can be passed back to
    // onInvalidDialogDismissed. selectionValidity is a local val, so its smart cast to Invalid
    // makes errorMessage reachable.
    if (scheduleEditState is SelectionState.Active && selectionValidity is ScheduleValidity.Invalid) {
        // Confirm and dismiss call the same callback, so the caller cannot tell which one closed
        // the dialog.
        SimpleAlertDialog(
            title = stringResource(R.string.schedule_error_invalid_title),
            body = selectionValidity.errorMessage.asString(),
            confirmText = stringResource(R.string.dialog_ok),
            onConfirmClick = {
                onInvalidDialogDismissed(scheduleEditState)
            },
            onDismiss = {
                onInvalidDialogDismissed(scheduleEditState)
            },
        )
    }
}

/**
 * The when is used as an expression with no else, so it must cover every reason, and a new reason
 * will not compile until it gets a branch here. The three bounds reasons are type-checked and
 * carry a time that fills the message's format argument. The other three are matched by equality
 * and take no argument.
 */
@Composable
private fun ScheduleValidity.Invalid.InvalidReason.asString(): String =
    when (this) {
        ScheduleValidity.Invalid.InvalidReason.EndIsBeforeStartError ->
            stringResource(R.string.schedule_error_end_before_start)
        ScheduleValidity.Invalid.InvalidReason.MinimumAllowedDuration ->
            stringResource(R.string.schedule_error_minimum_duration)
        ScheduleValidity.Invalid.InvalidReason.StartIsAfterEndError ->
            stringResource(R.string.schedule_error_start_after_end)
        is ScheduleValidity.Invalid.InvalidReason.StartTimeBeyondBounds ->
            stringResource(R.string.schedule_error_start_time_beyond_bounds, time)
        is ScheduleValidity.Invalid.InvalidReason.EndTimeBeyondBounds ->
            stringResource(R.string.schedule_error_end_time_beyond_bounds, time)
        is ScheduleValidity.Invalid.InvalidReason.LastSlotStartTimeBeyondBounds ->
            stringResource(R.string.schedule_error_last_slot_start_time_beyond_bounds, time)
    }
