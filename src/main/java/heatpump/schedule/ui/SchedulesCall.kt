package heatpump.schedule.ui

import androidx.compose.runtime.Composable
import app.schedule.ScheduleSegment
import app.schedule.SelectionState
import heatpump.model.HeatPumpMode

/** The day's schedule ([Schedules]) by the name the schedules screen uses; the arguments go on in the same order. */
@Composable
fun schedules(
    isEditing: Boolean,
    selectedHeatPumpMode: HeatPumpMode.On,
    isDisabled: Boolean,
    selectedDaySegments: List<ScheduleSegment>,
    scheduleEditState: SelectionState,
    scheduleSegmentColor: @Composable (ScheduleSegment) -> SegmentColors,
    onSegmentTapped: (ScheduleSegment) -> Unit,
) = Schedules(
    isEditing,
    selectedHeatPumpMode,
    isDisabled,
    selectedDaySegments,
    scheduleEditState,
    scheduleSegmentColor,
    onSegmentTapped,
)
