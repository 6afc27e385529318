/*
 * Shows two side-by-side looping number pickers, one for boost hours and one for minutes, and
 * reports every selection as a BoostDurationUiState. Each pager's current page flows through
 * snapshotFlow into its collector. The collector maps the page to a value, writes the shared hours
 * and minutes states and calls onBoostDurationChange. Reading those states then recomposes the
 * minute list for the chosen hour and the spoken duration.
 */
package app.boost.picker

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import boostmodel.BoostDurationUiState
import boostoptions.BoostDurationOptions
import designsystem.AppSurface
import designsystem.NumberPicker
import resources.R
import theme.AppTheme

/**
 * Page index the hours collector checks on both pagers; when both rest here, the minutes pager is
 * moved to WRAP_AROUND_PAGE.
 */
internal const val FIRST_PAGE = 0

/**
 * Target page for that move, the minutes picker's second entry.
 */
internal const val WRAP_AROUND_PAGE = 1

@Composable
internal fun BoostDurationPicker(
    modifier: Modifier = Modifier,
    initialDuration: BoostDurationUiState,
    onBoostDurationChange: (BoostDurationUiState) -> Unit
) {
    val hourOptions = BoostDurationOptions.hourOptions()
    // Held in state so the minutes collector, which outlives recompositions, reads the current
    // list when mapping a page to a minute; the list is replaced from the selected hours on every
    // composition.
    val minuteOptions = remember { mutableStateOf(BoostDurationOptions.minuteOptions()) }

    val hourOptionsText = hourOptions.map {
        String.format(stringResource(R.string.boost_duration_option_hours), it)
    }
    val minuteOptionsText = minuteOptions.value.map {
        String.format(stringResource(R.string.boost_duration_option_minutes), it)
    }

    // Starts on the page of the initial hour, and the page count follows the number of hour
    // labels.
    val hoursPagerState = rememberPagerState(hourOptions.indexOf(initialDuration.boostHours)) { hourOptionsText.size }
    val minutesPagerState = rememberPagerState(
        minuteOptions.value.indexOf(initialDuration.boostMinutes)
    ) { minuteOptionsText.size }

    // Selected values shared with both collectors, which write them; reading them below recomposes
    // the minute list and the spoken duration.
    val hours = remember { mutableIntStateOf(initialDuration.boostHours) }
    val minutes = remember { mutableIntStateOf(initialDuration.boostMinutes) }

    // Minute options depend on the selected hours
    minuteOptions.value = BoostDurationOptions.minuteOptionsFor(hours.intValue)

    val haptic = LocalHapticFeedback.current

    // Keyed on the pager state, so collection starts once and keeps running; snapshotFlow sends
    // the current page at start and again on each page change.
    LaunchedEffect(hoursPagerState) {
        snapshotFlow { hoursPagerState.currentPage }.collect(
            BoostHoursCollector(
                hourOptions = hourOptions,
                onBoostDurationChange = onBoostDurationChange,
                haptic = haptic,
                hoursPager = hoursPagerState,
                minutesPager = minutesPagerState,
                hoursState = hours,
                minutesState = minutes
            )
        )
    }

    LaunchedEffect(minutesPagerState) {
        snapshotFlow { minutesPagerState.currentPage }.collect(
            BoostMinutesCollector(
                onBoostDurationChange, haptic, minuteOptions, minutes, hours
            )
        )
    }

    AppSurface(
        modifier = modifier,
        color = AppTheme.colors.background
    ) {
        val hour = stringResource(id = R.string.boost_duration_text_label_hour)
        val minute = stringResource(id = R.string.boost_duration_text_label_minute)
        // One description covering both values, for example hours 1 and minutes 30 filling the
        // string's two arguments, so either picker announces the whole duration.
        val boostDuration = stringResource(
            R.string.boost_duration_text_label_duration, hours.intValue,
            minutes.intValue
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            NumberPicker(
                modifier = Modifier
                    .weight(1f)
                    .clearAndSetSemantics {
                        // clearAndSetSemantics replaces the picker's own semantics with this
                        // labelled click action and a dropdown role; the handler only reports
                        // success.
                        onClick(label = hour) { true }
                        stateDescription = boostDuration
                        role = Role.DropdownList
                    },
                onValueChange = {},
                values = hourOptionsText,
                pagerState = hoursPagerState,
                loopEnabled = true,
                showRightLabel = false,
                onRightLabelToggle = {}
            )

            NumberPicker(
                modifier = Modifier
                    .weight(1f)
                    .clearAndSetSemantics {
                        onClick(label = minute) { true }
                        stateDescription = boostDuration
                        role = Role.DropdownList
                    },
                onValueChange = {},
                values = minuteOptionsText,
                pagerState = minutesPagerState,
                loopEnabled = true,
                showRightLabel = false,
                onRightLabelToggle = {}
            )
        }
    }
}
