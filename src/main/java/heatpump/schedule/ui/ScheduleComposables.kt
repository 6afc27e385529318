/*
 * Draws a vertically scrolling day schedule: a column of 24 hourly time labels beside a column of
 * segment blocks. Schedules builds the outer layout and dims everything to half opacity when
 * disabled. It passes the segments, their colours and the tap callback to DrawScheduleSegments,
 * which renders one ScheduleSegmentBlock per segment. Tap handling reads the latest disabled flag
 * and segment through rememberUpdatedState, so a callback captured in an earlier composition still
 * sees current values.
 */
package heatpump.schedule.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import app.schedule.ScheduleSegment
import app.schedule.SelectionState
import coral.theme.CoralTheme
import datetimeformat.DateFormatOptions
import datetimeformat.formatLocalTime
import kotlinx.datetime.LocalTime
import heatpump.model.HeatPumpMode
import androidx.compose.foundation.layout.navigationBarsPadding

/**
 * Each of the 24 labels is height dp tall, so the column is 24 × height dp. Semantics are cleared
 * so accessibility services skip these labels.
 */
@Composable
private fun DrawHourlyLabels(height: Float) {

    Column(
        modifier = Modifier
            .width(60.dp)
            .padding(top = 0.dp)
            .clearAndSetSemantics {},
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {

        // One label per hour, from 00:00 to 23:00, formatted with the fixed HH:mm pattern.
        for (hour in 0..23) {
            Text(
                text = formatLocalTime(
                    time = LocalTime(hour, 0),
                    dateFormatOptions = DateFormatOptions.CustomPattern("HH:mm")
                ),
                modifier = Modifier
                    .height(height.dp)
                    .offset(y = 0.dp)
                    .padding(start = 2.dp, top = 0.dp),
                color = CoralTheme.colors.text,
                style = CoralTheme.typography.caption,
            )
        }

    }

}

@Composable
private fun DrawScheduleSegments(
    isEditing: Boolean,
    selectedHeatPumpMode: HeatPumpMode.On,
    daySegments: List<ScheduleSegment>,
    scheduleEditState: SelectionState,
    onSegmentTapped: (ScheduleSegment) -> Unit,
    isDisabled: Boolean,
    scheduleSegmentColor: @Composable (ScheduleSegment) -> SegmentColors,
) {
    // Kept as state so the tap lambdas below read the current disabled value, even if they were
    // created during an earlier composition.
    val isDisabledState = rememberUpdatedState(isDisabled)
    Column {
        // Segments render in list order from top to bottom. Each segment's colours come from the
        // caller's composable lambda.
        daySegments.forEach { segment ->
            val currentSegment by rememberUpdatedState(segment)

            ScheduleSegmentBlock(
                isEditing,
                selectedHeatPumpMode,
                currentSegment,
                scheduleEditState,
                scheduleSegmentColor(segment),
                segment.isFirstSegmentEmpty,
                // Taps are ignored while the schedule is disabled
                { if (!isDisabledState.value) onSegmentTapped(currentSegment) },
            )
        }
    }
}

@Composable
fun Schedules(
    isEditing: Boolean,
    selectedHeatPumpMode: HeatPumpMode.On,
    isDisabled: Boolean,
    selectedDaySegments: List<ScheduleSegment>,
    scheduleEditState: SelectionState,
    scheduleSegmentColor: @Composable (ScheduleSegment) -> SegmentColors,
    onSegmentTapped: (ScheduleSegment) -> Unit,
) {

    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).navigationBarsPadding()
            .padding(horizontal = 4.dp)
            .background(CoralTheme.colors.background)
            .fillMaxWidth()
            .fillMaxHeight()
            .then(if (isDisabled) Modifier.alpha(0.5f) else Modifier)
    ) {
        Row {
            // With 100f each hour label is 100 dp tall, so the label column is 2400 dp inside the
            // scroll.
            DrawHourlyLabels(100f)

            DrawScheduleSegments(
                isEditing,
                selectedHeatPumpMode,
                selectedDaySegments,
                scheduleEditState,
                onSegmentTapped,
                isDisabled,
                scheduleSegmentColor,
            )
        }
    }

}
