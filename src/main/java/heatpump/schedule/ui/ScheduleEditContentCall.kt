package heatpump.schedule.ui

import androidx.compose.runtime.Composable
import app.schedule.SelectionState
import app.schedule.ZoneAction
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone

/** The edit sheet's content; cancelling the edit dismisses the sheet. */
@Composable
internal fun scheduleEditContent(
    selectedHeatPumpMode: HeatPumpMode.On,
    scheduleEditState: SelectionState,
    isTemperatureToggleable: TemperatureOption,
    temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
    title: String?,
    onSegmentEdited: (SelectionState.Active, ZoneAction) -> Unit,
    onSegmentEditSaved: (SelectionState.Active) -> Unit,
    onInvalidDialogDismissed: (SelectionState.Active) -> Unit,
    onDismissed: () -> Unit,
) = ScheduleEditContent(
    selectedHeatPumpMode = selectedHeatPumpMode,
    scheduleEditState = scheduleEditState,
    isTemperatureToggleable = isTemperatureToggleable,
    temperatureRangeInCelsius = temperatureRangeInCelsius,
    title = title,
    onSegmentEdited = onSegmentEdited,
    onSegmentEditSaved = onSegmentEditSaved,
    onInvalidDialogDismissed = onInvalidDialogDismissed,
    onCancelled = onDismissed,
)
