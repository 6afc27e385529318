package heatpump.schedule.ui

import androidx.compose.runtime.Composable
import app.schedule.CopyState
import kotlinx.datetime.DayOfWeek

/**
 * The copy action row for [dayOfWeek]'s schedule: [onEditAll] applies it to every picked day (after
 * the confirmation dialog), [onDeleteAll] drops the picked days and leaves copy mode.
 */
@Composable
fun SchedulesCopyActionButtons(
    dayOfWeek: DayOfWeek,
    onEditAll: () -> Unit,
    onDeleteAll: () -> Unit,
    scheduleCopyState: CopyState,
) = SchedulesCopyActionButtons(
    selectedDay = dayOfWeek,
    scheduleCopyState = scheduleCopyState,
    onCopyOfSchedulesCancel = onDeleteAll,
    onCopyOfSchedulesConfirm = onEditAll,
)
