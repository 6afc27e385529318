/*
 * Draws one heat-pump schedule segment as a tappable coloured block whose height grows with the
 * segment's length and whose pill label shows either OFF or the set point for the selected mode.
 * ScheduleSegmentBlock works out the duration, colours and label, then hands the content to a
 * vertical or horizontal layout depending on whether the segment is longer than minDuration. Both
 * layouts share ActionLabel for the pill and build one combined accessibility description. When
 * the edit state reports this segment as saved, the block background briefly flashes its highlight
 * colour.
 */
package heatpump.schedule.ui

import app.device.settings.PowerSwitch
import app.format.MeasurementUnitUtils
import app.schedule.ScheduleSegment
import app.schedule.SelectionState
import app.schedule.getSetPointForMode
import app.text.TextValue
import app.ui.modifier.selectionIndicator
import app.ui.text.asString
import coral.theme.CoralTheme
import coral.ui.pillLabel
import heatpump.model.HeatPumpMode
import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.LocalTime

@Composable
fun ScheduleSegmentBlock(
    isEnabled: Boolean,
    selectedHeatPumpMode: HeatPumpMode.On,
    scheduleSegment: ScheduleSegment,
    scheduleEditState: SelectionState,
    scheduleColours: SegmentColors,
    isSelected: Boolean = false,
    onSegmentTapped: (ScheduleSegment) -> Unit,
) {
    // Only hours and minutes are compared, so 07:30 to 09:00 gives 90 minutes, and an end time
    // earlier than the start gives a negative duration.
    val duration = scheduleSegment.endTime.time.durationSince(scheduleSegment.startTime.time)
    // The list is always ordered highlight first and block colour second. The two lines below rely
    // on that order.
    val blockColours = when (scheduleColours) {
        is UniformSegmentColors -> listOf(scheduleColours.highlightColour, scheduleColours.blockColour)
        is ZoneStateSegmentColors -> when (scheduleSegment.zoneState) {
            PowerSwitch.OFF -> listOf(scheduleColours.offHighlightColour, scheduleColours.offBlockColour)
            PowerSwitch.ON -> listOf(scheduleColours.onHighlightColour, scheduleColours.onBlockColour)
        }
    }
    val blockStartColor = blockColours[0]
    val blockEndColor = blockColours[1]
    // The animatable is keyed on the segment, so a different segment starts again from its own
    // block colour. Its value is the block's background.
    val animatable = remember(scheduleSegment) { Animatable(blockEndColor) }

    // LaunchedEffect(Unit) runs the flash once each time this condition enters composition, not on
    // every recomposition while it stays true.
    if (scheduleEditState is SelectionState.Saved && scheduleEditState.segment == scheduleSegment) {
        LaunchedEffect(Unit) {
            // Flash the highlight colour, then settle back on the block colour
            animatable.animateTo(blockStartColor, animationSpec = tween(500))
            // Each step takes 500 ms, so the flash lasts one second and ends on the resting
            // colour.
            animatable.animateTo(blockEndColor, animationSpec = tween(500))
        }
    }

    // pointerInput(Unit) is never restarted, so the tap handler reads the current selection
    // through this state rather than the value captured on first composition.
    val isSelectedState = rememberUpdatedState(isSelected)

    // Block height grows with the segment length, with a minimum height
    val height = max(duration.inWholeMinutes * 1.6666666f, 50f).dp

    // Modifier order matters here: the border sits outside the clip, and the background is applied
    // after the clip so its fill follows the rounded shape.
    Box(
        modifier = Modifier
            .border(BorderStroke(1.dp, scheduleColours.borderColour), CoralTheme.shapes.small)
            .selectionIndicator(isSelectedState.value)
            .clip(CoralTheme.shapes.small)
            .background(animatable.value)
            .height(height)
            .fillMaxWidth()
            .pointerInput(Unit) {
                // Taps on a segment that is already selected are ignored.
                detectTapGestures(onTap = {
                    if (!isSelectedState.value) {
                        onSegmentTapped(scheduleSegment)
                    }
                })
            }
            .semantics { contentDescription = "" },
        contentAlignment = Alignment.Center,
    ) {
        // A zone that is OFF shows the uppercased enum name, but only when isEnabled is true.
        // Otherwise the formatted set point for the selected mode is shown.
        val onZoneAction = if (isEnabled && scheduleSegment.zoneState == PowerSwitch.OFF) {
            scheduleSegment.zoneState.name.uppercase()
        } else {
            TextValue.Raw(
                MeasurementUnitUtils.formatTemperature(getSetPointForMode(scheduleSegment, selectedHeatPumpMode))
            ).asString()
        }

        // The comparison is strict, so a segment of exactly 45 minutes (75 dp high) still uses the
        // horizontal layout.
        if (duration > minDuration) {
            ScheduleInfoVertical(scheduleSegment, onZoneAction, scheduleColours)
        } else {
            ScheduleInfoHorizontal(scheduleSegment, onZoneAction, scheduleColours)
        }
    }
}

/**
 * Places the pill and the time range at opposite ends of a single row, for short blocks.
 * clearAndSetSemantics replaces the children's semantics with one description that combines the
 * time range, the label and the hint.
 */
@Composable
private fun ScheduleInfoHorizontal(
    scheduleSegment: ScheduleSegment,
    label: String,
    scheduleColours: SegmentColors,
) {
    val startTime = startTimeLabel(scheduleSegment)
    val endTime = endTimeLabel(scheduleSegment)
    val description = "$startTime to $endTime $label. " + stringResource(R.string.schedule_segment_accessibility_hint)
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 4.dp)
            .clearAndSetSemantics { contentDescription = description },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ActionLabel(Modifier.padding(horizontal = 12.dp), label, scheduleSegment, scheduleColours)
        Text(
            text = "$startTime - $endTime",
            modifier = Modifier.padding(),
            color = scheduleColours.textColour,
            style = CoralTheme.typography.bodySmall,
        )
    }
}

/**
 * Stacks the pill above the time range, left-aligned and vertically centred, for taller blocks. It
 * uses the same single accessibility description as the horizontal layout.
 */
@Composable
private fun ScheduleInfoVertical(
    scheduleSegment: ScheduleSegment,
    label: String,
    scheduleColours: SegmentColors,
) {
    val startTime = startTimeLabel(scheduleSegment)
    val endTime = endTimeLabel(scheduleSegment)
    val description = "$startTime to $endTime $label. " + stringResource(R.string.schedule_segment_accessibility_hint)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .clearAndSetSemantics { contentDescription = description },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        ActionLabel(Modifier.padding(vertical = 12.dp), label, scheduleSegment, scheduleColours)
        Text(
            text = "$startTime - $endTime",
            modifier = Modifier.padding(),
            color = scheduleColours.textColour,
            style = CoralTheme.typography.bodySmall,
        )
    }
}

/**
 * Picks the pill colour. The off colour is used only with ZoneStateSegmentColors and a zone that
 * is OFF; every other case uses labelColour.
 */
@Composable
private fun ActionLabel(
    modifier: Modifier = Modifier,
    label: String,
    scheduleSegment: ScheduleSegment,
    scheduleColours: SegmentColors,
) {
    val labelColour = when (scheduleColours) {
        is UniformSegmentColors -> scheduleColours.labelColour
        is ZoneStateSegmentColors -> when (scheduleSegment.zoneState) {
            PowerSwitch.OFF -> scheduleColours.offLabelColour
            else -> scheduleColours.labelColour
        }
    }
    pillLabel(modifier, label, labelColour, scheduleColours.labelContentColour)
}

/**
 * Example: 09:15 since 07:45 is 2 hours minus 30 minutes, which is 1 hour 30 minutes.
 */
private fun LocalTime.durationSince(other: LocalTime): Duration =
    hour.hours - other.hour.hours + minute.minutes - other.minute.minutes

/**
 * This is the duration threshold above which the vertical layout is used.
 */
private val minDuration = 45.minutes
