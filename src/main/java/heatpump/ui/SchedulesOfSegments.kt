package heatpump.ui

import heatpump.schedule.ui.SegmentColors
import heatpump.schedule.ui.Schedules
import androidx.compose.runtime.Composable
import app.schedule.ScheduleSegment
import app.schedule.SelectionState
import heatpump.model.HeatPumpMode

/**
 * The day's [segments] for [heatPumpMode]; taps go to [onSelectSegment] unless [isCopying], when
 * the list is dimmed and not tappable. The list always fills its parent; [fillParentAxis] is not
 * used by the shared schedule drawing.
 */
@Composable
fun Schedules(
    isCopying: Boolean,
    heatPumpMode: HeatPumpMode.On,
    fillParentAxis: Boolean,
    segments: List<ScheduleSegment>,
    scheduleEditState: SelectionState,
    segmentStyle: @Composable (ScheduleSegment) -> SegmentColors,
    onSelectSegment: (ScheduleSegment) -> Unit,
) = Schedules(
    isEditing = scheduleEditState is SelectionState.Active,
    selectedHeatPumpMode = heatPumpMode,
    isDisabled = isCopying,
    selectedDaySegments = segments,
    scheduleEditState = scheduleEditState,
    scheduleSegmentColor = segmentStyle,
    onSegmentTapped = onSelectSegment,
)
