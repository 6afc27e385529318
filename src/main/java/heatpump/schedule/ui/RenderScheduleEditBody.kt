package heatpump.schedule.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.schedule.SelectionState
import app.schedule.ZoneAction
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone

/**
 * The editor of the selected segment; [title] is the text shown above the temperature when the
 * segment has no on/off switch.
 */
@Composable
internal fun renderScheduleEditBody(
    modifier: Modifier,
    selectedHeatPumpMode: HeatPumpMode.On,
    updatedSelection: SelectionState.Active,
    temperatureOption: TemperatureOption,
    temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
    title: String?,
    onSegmentEdited: (SelectionState.Active, ZoneAction) -> Unit,
    onSegmentEditSaved: (SelectionState.Active) -> Unit,
    onCancelled: () -> Unit,
) = ScheduleEditBody(
    modifier = modifier,
    selectedHeatPumpMode = selectedHeatPumpMode,
    scheduleEditState = updatedSelection,
    isTemperatureToggleable = temperatureOption,
    temperatureRangeInCelsius = temperatureRangeInCelsius,
    explainerText = title,
    onEditingSegment = onSegmentEdited,
    onSegmentEditSaved = onSegmentEditSaved,
    onCancelled = onCancelled,
)
