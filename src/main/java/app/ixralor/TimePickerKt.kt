/*
 * Shows a modal dialog in which the user picks an hour and a minute from two paged scrollers, then
 * confirms or cancels. The caller owns the selected time. TimePickerContent turns the hour and
 * minute progressions into zero-padded page labels and starts each pager on the page for that
 * time. It animates both pagers to the time whenever it changes, and reports the time shown
 * through onTimeChanged each time both pagers come to rest. The confirm button sends the caller's
 * selectedTime, so the caller must store what onTimeChanged reports for a scrolled value to be the
 * one confirmed.
 */
package app.ixralor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import app.dashboard2.hideFromAccessibility
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.CoralButton
import app.ui.actionrow.BrisaTecStrings
import coral.theme.CoralTheme
import theme.contentColorFor
import time.TimeOfDay

/**
 * Renders nothing while enabled is false, so the caller opens and closes the dialog by toggling
 * that flag; the defaults give hours 0 to 23 and minutes 0, 5, ..., 55.
 */
@Composable
internal fun TimePicker(
    enabled: Boolean,
    selectedTime: TimeOfDay,
    color: Color = CoralTheme.colors.primary,
    title: String,
    onConfirm: (TimeOfDay) -> Unit,
    onCancel: () -> Unit,
    onTimeChanged: (TimeOfDay) -> Unit,
    hours: IntProgression = 0..23,
    minutes: IntProgression = (0..55).step(5)
) {
    if (enabled) {
        // Back presses and outside taps are turned off in DialogProperties, so the two buttons are
        // the way out; onDismissRequest still routes to onCancel.
        AlertDialog(
            modifier = Modifier,
            shape = RoundedCornerShape(18.dp),
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            containerColor = color,
            iconContentColor = contentColorFor(color),
            textContentColor = contentColorFor(color),
            titleContentColor = contentColorFor(color),
            onDismissRequest = {
                onCancel()
            },
            confirmButton = {
                Row(
                    modifier = Modifier.padding(bottom = 12.dp)
                ) {
                    // Both buttons take weight 1f, so they split the row's width evenly.
                    CoralButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(4.dp)
                            .fillMaxWidth(),
                        text = stringResource(BrisaTecStrings.cancel),
                        variant = ButtonVariant.Outlined,
                        size = ButtonSize.Large,
                        onClick = onCancel
                    )
                    // Sends selectedTime as passed in, not the pagers' pages; it matches the
                    // scrolled time only once the caller has stored the value from onTimeChanged.
                    CoralButton(
                        modifier = Modifier
                            .weight(1f)
                            .padding(4.dp)
                            .fillMaxWidth(),
                        text = stringResource(BrisaTecStrings.confirm),
                        size = ButtonSize.Large,
                        onClick = { onConfirm(selectedTime) }
                    )
                }
            },
            text = {
                TimePickerContent(
                    title = title,
                    selectedTime = selectedTime,
                    color = color,
                    onTimeChanged = onTimeChanged,
                    hours = hours,
                    minutes = minutes
                )
            }
        )
    }
}

/**
 * Keeps one pager state per scroller, and page n always stands for the nth element of the hours or
 * minutes progression, so a value is read back with elementAt(page).
 */
@Composable
private fun TimePickerContent(
    title: String,
    selectedTime: TimeOfDay,
    color: Color,
    onTimeChanged: (TimeOfDay) -> Unit,
    hours: IntProgression,
    minutes: IntProgression
) {
    // Generate the correct data structures for the hour and minute scrollers
    val hourItems = hours.map { hour -> String.format("%02d", hour) }
    // An empty minute progression still gets one page, so the minute pager never has zero pages;
    // that page always stands for minute 0.
    val minuteItems = if (minutes.isEmpty()) {
        listOf(String.format("%02d", 0))
    } else {
        minutes.map { minute -> String.format("%02d", minute) }
    }
    // Page index equals position in the progression, for example hour 9 in 0..23 gives page 9.
    val hourInitialIndex = hours.indexOf(selectedTime.hour)
    val hourListState = rememberPagerState(initialPage = hourInitialIndex) { hourItems.size }
    // With no minute options the single "00" page is at index 0.
    // A minute that is off the step also starts on the first page.
    val minuteInitialIndex =
        if (minutes.isEmpty()) 0 else minutes.indexOf(selectedTime.minute).coerceAtLeast(0)

    val minuteListState = rememberPagerState(initialPage = minuteInitialIndex) { minuteItems.size }
    val haptic = LocalHapticFeedback.current
    // Remembered against haptic and onTimeChanged, so the same lambda is reused across
    // recompositions until one of those changes; each report also plays a segment tick, which is
    // why the scrollers have their own haptics turned off.
    val onScrollSettled = remember(haptic, onTimeChanged) {
        { hour: Int, minute: Int ->
            onTimeChanged(TimeOfDay(hour = hour, minute = minute))
            haptic.performHapticFeedback(HapticFeedbackType.SegmentTick)
        }
    }
    // Scroll to the selected time whenever it or the minute options change
    LaunchedEffect(selectedTime, minutes) {
        val initialHourIndex = hours.indexOf(selectedTime.hour)
        hourListState.animateScrollToPage(initialHourIndex)

        // Scroll minute list to the actual selected minute
        if (minutes.isNotEmpty()) {
            // A minute off the step, such as 7 in 0, 5, ..., 55, gives -1, and the minute pager is
            // then left where it is.
            val minuteIndex = minutes.indexOf(selectedTime.minute)
            if (minuteIndex != -1) {
                minuteListState.animateScrollToPage(minuteIndex)
            }
        }
    }

    // Report the time shown by the scrollers whenever both of them have come to rest
    LaunchedEffect(
        hourListState.currentPage,
        minuteListState.currentPage,
        hourListState.isScrollInProgress,
        minuteListState.isScrollInProgress,
        minutes,
        minutes.isEmpty()
    ) {
        // The scroll flags are keys, so this effect restarts when a scroll ends; while either
        // pager is still moving it exits and waits for that restart, so only settled positions are
        // reported.
        if (hourListState.isScrollInProgress || minuteListState.isScrollInProgress) {
            return@LaunchedEffect
        }
        // With the default minutes, minute page 3 gives 15. On first composition both pagers are
        // at rest, so the starting time is reported at once; a selected minute of 7 starts on page
        // 0 and is reported as 0.
        val hour = hours.elementAt(hourListState.currentPage)
        val minute = if (minutes.isEmpty()) 0 else minutes
            .elementAt(minuteListState.currentPage)
        onScrollSettled(hour, minute)
    }

    // The 300 dp card holds the title above a row split into two equal halves, hours on the left
    // and minutes on the right.
    NeutralCardGroup(
        modifier = Modifier
            .width(300.dp)
            .fillMaxWidth(),
        color = color,
        content = {
            val hoursLabel = stringResource(BrisaTecStrings.hours)
            val minutesLabel = stringResource(BrisaTecStrings.minutes)
            val timeDescription = stringResource(
                BrisaTecStrings.selectedTimeDescription,
                selectedTime.hour,
                selectedTime.minute
            )
            Column {
                TimePickerTitle(title)

                Row(
                    verticalAlignment = CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxSize()
                ) {
                    Row(
                        modifier = Modifier.weight(0.5f),
                        verticalAlignment = CenterVertically
                    ) {
                        // Hours scroller
                        HoursScroller(
                            modifier = Modifier
                                .padding(2.dp)
                                .weight(1f)
                                .clearAndSetSemantics {
                                    // clearAndSetSemantics drops the scroller's own child
                                    // semantics and exposes a single button node whose click
                                    // action only reports that it was handled.
                                    onClick(label = hoursLabel) { true }
                                    contentDescription = timeDescription
                                    role = Role.Button
                                },
                            color = color,
                            hours = hourItems,
                            state = hourListState
                        )
                        // Drawn after the scroller in the same row, then shifted 36 dp left and 12
                        // dp down.
                        HourLabel()
                    }

                    Row(
                        modifier = Modifier.weight(0.5f),
                        verticalAlignment = CenterVertically
                    ) {
                        // Minutes scroller
                        MinutesScroller(
                            modifier = Modifier
                                .padding(2.dp)
                                .weight(1f)
                                .clearAndSetSemantics {
                                    // Same single-button semantics as the hours scroller, labelled
                                    // for minutes.
                                    onClick(label = minutesLabel) { true }
                                    contentDescription = timeDescription
                                    role = Role.Button
                                },
                            color = color,
                            minutes = minuteItems,
                            state = minuteListState
                        )
                        MinuteLabel()
                    }
                }
            }
        }
    )
}

@Composable
private fun TimePickerTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(8.dp),
        color = CoralTheme.colors.onSurface,
        style = CoralTheme.typography.title
    )
}

@Composable
private fun HoursScroller(
    modifier: Modifier = Modifier,
    color: Color,
    hours: List<String>,
    state: PagerState
) {
    // Both per-item callbacks are empty because TimePickerContent reads the hour from the shared
    // pager state instead of through onItemScrolled.
    ItemScroller(
        modifier = modifier,
        color = color,
        loopList = true,
        items = hours,
        onItemScrolled = { hour -> },
        onScrollingStateChanged = {},
        baseTextStyle = CoralTheme.typography.inputBold,
        listState = state,
        hapticFeedbackEnabled = false
    )
}

@Composable
private fun HourLabel() {
    // Hidden from accessibility because the scroller's content description already states the full
    // time.
    Text(text = "H",
        modifier = Modifier
            .offset(-36.dp, 12.dp)
            .padding(horizontal = 4.dp)
            .semantics { hideFromAccessibility() },
        color = CoralTheme.colors.onSurface,
        style = CoralTheme.typography.display,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun MinutesScroller(
    modifier: Modifier,
    color: Color,
    minutes: List<String>,
    state: PagerState
) {
    // Same settings as the hours scroller; the minute value is likewise read from the pager state
    // rather than from onItemScrolled.
    ItemScroller(
        modifier = modifier,
        color = color,
        loopList = true,
        items = minutes,
        onItemScrolled = { minute -> },
        onScrollingStateChanged = {},
        baseTextStyle = CoralTheme.typography.inputBold,
        listState = state,
        hapticFeedbackEnabled = false
    )
}

@Composable
private fun MinuteLabel() {
    // Mirrors HourLabel with the same offset and styling.
    Text(text = "M",
        modifier = Modifier
            .offset(-36.dp, 12.dp)
            .padding(horizontal = 4.dp)
            .semantics { hideFromAccessibility() },
        color = CoralTheme.colors.onSurface,
        style = CoralTheme.typography.display,
        textAlign = TextAlign.Center
    )
}
