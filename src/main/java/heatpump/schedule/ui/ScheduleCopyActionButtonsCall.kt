package heatpump.schedule.ui

import androidx.compose.runtime.Composable
import app.schedule.CopyState
import kotlinx.datetime.DayOfWeek

/** The copy mode's cancel and save buttons ([SchedulesCopyActionButtons]) under the names the schedules screen uses. */
@Composable
fun scheduleCopyActionButtons(
    dayOfWeek: DayOfWeek,
    copyState: CopyState,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) = SchedulesCopyActionButtons(
    selectedDay = dayOfWeek,
    scheduleCopyState = copyState,
    onCopyOfSchedulesCancel = onCancel,
    onCopyOfSchedulesConfirm = onConfirm,
)
