/*
 * Shows a bounded-time charge preference as a heading, a subtitle and a button labelled with the
 * stored time, and tapping the button opens a time picker limited to the preference's range and
 * step. Two remembered states drive the picker: showDialog controls its visibility, and
 * selectedTime holds the in-progress choice that also sets the minute bounds. The picker's
 * callbacks change these states. A change records the selection, confirm hands the time to
 * onConfirm and hides the picker, and cancel resets the selection to the stored time and hides it.
 */
package fentania.controls.preferences

import app.ui.actionrow.ButtonSize
import actionrow.ButtonStyle
import app.ui.actionrow.BrisaTecStrings
import actionrow.roundedRectangularButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charge.ChargePreference
import app.ixralor.TimePicker
import datetimeformat.DateFormatOptions
import datetimeformat.formatTime
import garmebex.FlexIcons
import coral.theme.CoralTheme
import time.TimeOfDay
import kotlinx.datetime.DateTimePeriod as TimeStep

@Composable
fun editBoundedTimePreference(
    timePreference: ChargePreference.BoundedTimePreference,
    onConfirm: (TimeOfDay) -> Unit
) {
    // Starts hidden, and only the time button sets it to true.
    val showDialog = remember { mutableStateOf(value = false) }
    // remember has no key, so the initial currentTime is captured once, and a later stored value
    // reaches this state only through onCancelTime.
    val selectedTime = remember {
        mutableStateOf(
            value = timePreference.currentTime
        )
    }

    // Always composed, with visibility taken from showDialog; the minute range is recomputed from
    // selectedTime's hour on each recomposition, so moving the hour changes which minutes are
    // offered.
    TimePicker(
        showDialog = isShowDialog(showDialog = showDialog),
        initialTime = getSelectedTime(selectedTime = selectedTime),
        themeColor = CoralTheme.colors.primary,
        title = stringResource(BrisaTecStrings.TITLE),
        onConfirm = { time ->
            onConfirmTime(
                onValueChange = onConfirm,
                showDialog = showDialog,
                time = time
            )
        },
        onCancel = {
            onCancelTime(
                preference = timePreference,
                selectedTime = selectedTime,
                showDialog = showDialog
            )
        },
        onTimeChange = { time ->
            onTimeChange(
                selectedTime = selectedTime,
                time = time
            )
        },
        validHourRange = buildHourRange(preference = timePreference),
        validMinuteRange = buildMinuteRange(
            preference = timePreference,
            hourSelected = getSelectedTime(selectedTime = selectedTime).hour()
        )
    )

    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative only, so it has no content description.
            Image(
                painter = painterResource(FlexIcons.Icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )

            Text(
                text = stringResource(BrisaTecStrings.TITLE),
                style = CoralTheme.typography.titleStyle
            )
        }

        Spacer(
            modifier = Modifier.height(12.dp)
        )

        Text(
            text = stringResource(BrisaTecStrings.SUBTITLE),
            style = CoralTheme.typography.bodyStyle
        )

        Spacer(
            modifier = Modifier.height(20.dp)
        )

        // Reads the stored preference rather than selectedTime, so the button keeps showing the
        // saved value while the picker is open.
        val time = timePreference.currentTime

        val timeText = formatTime(
            localTime = time,
            dateStyle = DateFormatOptions.DateStyle.Short
        )

        // Opening only flips visibility and leaves selectedTime as it was, for example holding the
        // last confirmed time.
        roundedRectangularButton(
            modifier = Modifier.fillMaxWidth(),
            text = timeText,
            buttonSize = ButtonSize.Regular,
            buttonStyle = ButtonStyle.Secondary,
            onClick = { showDialog.value = true }
        )
    }
}

private fun isShowDialog(showDialog: MutableState<Boolean>): Boolean = showDialog.value

private fun getSelectedTime(selectedTime: MutableState<TimeOfDay>): TimeOfDay =
    selectedTime.value

private fun setSelectedTime(selectedTime: MutableState<TimeOfDay>, value: TimeOfDay) {
    selectedTime.value = value
}

/**
 * Reports the time before hiding the picker, and does not write selectedTime itself.
 */
private fun onConfirmTime(
    onValueChange: (TimeOfDay) -> Unit,
    showDialog: MutableState<Boolean>,
    time: TimeOfDay
) {
    onValueChange.invoke(time)
    showDialog.value = false
}

/**
 * Reverting selectedTime makes the next opening start at the stored time, and the minute bounds
 * follow that time's hour.
 */
private fun onCancelTime(
    preference: ChargePreference.BoundedTimePreference,
    selectedTime: MutableState<TimeOfDay>,
    showDialog: MutableState<Boolean>
) {
    setSelectedTime(
        selectedTime = selectedTime,
        value = preference.currentTime
    )
    showDialog.value = false
}

private fun onTimeChange(selectedTime: MutableState<TimeOfDay>, time: TimeOfDay) {
    setSelectedTime(
        selectedTime = selectedTime,
        value = time
    )
}

/**
 * Only the minutes component is checked, so a step of 1 hour 0 minutes counts as zero here.
 */
private fun isStepZero(step: TimeStep): Boolean = step.minutes == 0

/**
 * For a range of 08:15 to 10:30 with a 15-minute step, the hours component is 0, so the clamp
 * gives step 1 and hours 8, 9, 10; a start hour after the end hour yields an empty progression.
 */
private fun buildHourRange(
    preference: ChargePreference.BoundedTimePreference
): IntProgression {
    val startHour = preference.range.first.hour()
    val endHour = preference.range.second.hour()
    // Hour step clamped to 1..24
    val hourStep = maxOf(1, minOf(preference.step.hours, 24))
    // Only the upper bound is capped, to 23.
    return (startHour.coerceAtMost(23)..endHour.coerceAtMost(23)) step hourStep
}

/**
 * Minutes selectable for [hourSelected]; empty when the minute step is zero.
 */
private fun buildMinuteRange(
    preference: ChargePreference.BoundedTimePreference,
    hourSelected: Int
): IntProgression {
    // Only the range's first hour is limited by the start minute; any other hour starts at 0.
    val startMinute = if (hourSelected == preference.range.first.hour()) {
        preference.range.first.minute()
    } else {
        0
    }

    // Hours outside the range's hours, which the hour range should not offer, get the full 0..59.
    val endMinute = if (hourSelected == preference.range.second.hour()) {
        preference.range.second.minute()
    } else {
        59
    }

    // For a range of 08:15 to 10:30 with step 15: hour 8 gives 15, 30, 45, hour 9 gives 0 to 45,
    // and hour 10 gives 0, 15, 30. The step is clamped to 1..60.
    return when {
        // 0..-1 is an empty progression, so the picker is given no valid minutes.
        isStepZero(step = preference.step) -> 0..-1
        else -> (startMinute.coerceAtMost(59)..endMinute.coerceAtMost(59)) step maxOf(1, minOf(preference.step.minutes, 60))
    }
}
