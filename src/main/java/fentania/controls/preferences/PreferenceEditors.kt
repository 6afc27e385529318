package fentania.controls.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.charge.ChargePreference
import app.ui.actionrow.CoralButton
import time.TimeOfDay

/** [editBoundedTimePreference] under the names the preferences sheet uses. */
@Composable
internal fun FlexDeviceEditBoundedTimePreference(
    preference: ChargePreference.BoundedTimePreference,
    onValueSelected: (TimeOfDay) -> Unit,
) = editBoundedTimePreference(timePreference = preference, onConfirm = onValueSelected)

/** [FlexDeviceEditPercentagePreference] under the names the preferences sheet uses. */
@Composable
internal fun <P : ChargePreference.PercentagePreference> FlexDeviceEditPercentagePreference(
    preference: P,
    onPercentageSelected: (Int) -> Unit,
) = FlexDeviceEditPercentagePreference(percentagePreference = preference, onConfirm = onPercentageSelected)

/** [app.ixralor.TimePicker] under the names the time preference editor uses. */
@Composable
internal fun TimePicker(
    showDialog: Boolean,
    initialTime: TimeOfDay,
    themeColor: Color,
    title: String,
    onConfirm: (TimeOfDay) -> Unit,
    onCancel: () -> Unit,
    onTimeChange: (TimeOfDay) -> Unit,
    validHourRange: IntProgression,
    validMinuteRange: IntProgression,
) = app.ixralor.TimePicker(
    enabled = showDialog,
    selectedTime = initialTime,
    color = themeColor,
    title = title,
    onConfirm = onConfirm,
    onCancel = onCancel,
    onTimeChanged = onTimeChange,
    hours = validHourRange,
    minutes = validMinuteRange,
)

/** [app.ui.actionrow.CoralDialog] under the names the saving error dialog uses. */
@Composable
internal fun <B : CoralButton?> CoralDialog(
    show: Boolean,
    title: String,
    text: String?,
    onConfirmButton: CoralButton,
    onDismissButton: B,
    onDismissRequest: () -> Unit,
) = app.ui.actionrow.CoralDialog(
    visible = show,
    title = title,
    message = text,
    affirmativeButton = onConfirmButton,
    dismissButton = onDismissButton,
    onDismiss = onDismissRequest,
)
