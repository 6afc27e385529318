/*
 * Draws the bottom action row for copying one day's schedule to other days, with a cancel button
 * on the left and a save button pushed to the right. Save is enabled only while the copy state is
 * active with at least one target day. Pressing it opens a confirmation dialog naming the source
 * and target days, and each dialog button closes the dialog before calling the caller's cancel or
 * confirm callback.
 */
package heatpump.schedule.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import calendar.DayOfWeek
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import app.ui.actionrow.roundedRectangularButton
import app.schedule.CopyState

@Composable
fun SchedulesCopyActionButtons(
    selectedDay: DayOfWeek,
    scheduleCopyState: CopyState,
    onCopyOfSchedulesCancel: () -> Unit,
    onCopyOfSchedulesConfirm: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        ScheduleCopyCancel(onCopyOfSchedulesCancel)
        // Weight 1f fills all leftover width, so the save button sits at the right edge.
        Spacer(Modifier.weight(1f))
        // The cancel callback is passed on as well, so dismissing the confirmation dialog cancels
        // the whole copy.
        ScheduleCopySave(selectedDay, scheduleCopyState, onCopyOfSchedulesCancel, onCopyOfSchedulesConfirm)
    }
}

@Composable
private fun ScheduleCopyCancel(onCancel: () -> Unit) {
    val cancelLabel = stringResource(ScheduleCopyStrings.cancelLabel)
    val cancelDescription = stringResource(ScheduleCopyStrings.cancelDescription)
    roundedRectangularButton(
        modifier = Modifier.semantics(mergeDescendants = false) {
            contentDescription = cancelDescription
        },
        text = cancelLabel,
        variant = ButtonVariant.Outlined,
        size = ButtonSize.Regular,
        onClick = onCancel,
    )
}

@Composable
private fun ScheduleCopySave(
    day: DayOfWeek,
    scheduleCopyState: CopyState,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    val saveLabel = stringResource(ScheduleCopyStrings.saveLabel)
    val buttonContentDescription = stringResource(ScheduleCopyStrings.copyTitle)

    // Any state other than Active gives null targets and so a disabled button, as does an Active
    // state with no target days.
    val activeState = scheduleCopyState as? CopyState.Active
    val daysToCopyTo = activeState?.daysToCopyTo
    val enabled = daysToCopyTo?.isNotEmpty() == true

    // Targets TUESDAY and FRIDAY become "\n - Tuesday\n - Friday", and null targets become an
    // empty string.
    val daysToCopyToToString = daysToCopyTo
        ?.let { "\n - " + it.joinToString("\n - ") { day -> day.name.lowercase().replaceFirstChar { it.uppercase() } } }
        .orEmpty()

    // Dialog visibility survives recomposition and starts hidden.
    val showDialog = remember { mutableStateOf(false) }

    CoralDialog(
        showDialog = showDialog.value,
        title = stringResource(ScheduleCopyStrings.dialogTitle),
        body = stringResource(
            ScheduleCopyStrings.dialogMessageFormat,
            day.name.lowercase().replaceFirstChar { it.uppercase() },
            daysToCopyToToString,
        ),
        dismissButton = CoralButton(stringResource(ScheduleCopyStrings.dialogCancelLabel)) {
            // Visibility is reset before the callback runs, and both dialog buttons follow this
            // order.
            showDialog.value = false
            onCancel()
        },
        confirmButton = CoralButton(stringResource(ScheduleCopyStrings.dialogConfirmLabel)) {
            showDialog.value = false
            onConfirm()
        },
    ) {}

    roundedRectangularButton(
        modifier = Modifier.semantics(mergeDescendants = false) {
            contentDescription = buttonContentDescription
        },
        text = saveLabel,
        enabled = enabled,
        size = ButtonSize.Regular,
        onClick = { showDialog.value = true },
    )
}
