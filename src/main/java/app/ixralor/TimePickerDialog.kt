package app.ixralor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import dm.TimeOfDay

/**
 * The time picker dialog, open while [openDialog] is true, starting at [initialTime]. Scrolling
 * reports each time to [onTimeUpdated]; confirming sends it to [onTimeChanged]; cancelling calls [onDismiss].
 */
@Composable
internal fun TimePicker(
    openDialog: Boolean,
    initialTime: TimeOfDay,
    backgroundColor: Color,
    title: String,
    onTimeChanged: (TimeOfDay) -> Unit,
    onDismiss: () -> Unit,
    onTimeUpdated: (TimeOfDay) -> Unit,
) = TimePicker(
    enabled = openDialog,
    selectedTime = initialTime,
    color = backgroundColor,
    title = title,
    onConfirm = onTimeChanged,
    onCancel = onDismiss,
    onTimeChanged = onTimeUpdated,
)
