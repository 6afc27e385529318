package heatpump.controls.oeschedules

import androidx.compose.runtime.Composable
import app.schedule.SelectionState
import app.schedule.ZoneAction
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone
import heatpump.schedule.ui.ScheduleEditOverlay
import heatpump.schedule.ui.TemperatureOption

/**
 * The segment edit sheet ([heatpump.schedule.ui.ScheduleEditOverlay]) under the callback names the schedules
 * screen uses, in the sheet's order: an edit of the segment, saving it, dismissing the sheet, the sheet gone after
 * a dismissal, and the invalid-segment dialog dismissed.
 */
@Composable
internal fun ScheduleEditOverlay(
    scheduleEditState: SelectionState,
    selectedHeatPumpMode: HeatPumpMode.On,
    temperatureOption: TemperatureOption,
    temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
    onEditTypeSelected: (SelectionState.Active, ZoneAction) -> Unit,
    onConfirm: (SelectionState.Active) -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onDelete: (SelectionState.Active) -> Unit,
) = ScheduleEditOverlay(
    scheduleEditState = scheduleEditState,
    selectedHeatPumpMode = selectedHeatPumpMode,
    isTemperatureToggleable = temperatureOption,
    temperatureRangeInCelsius = temperatureRangeInCelsius,
    onSegmentEdited = onEditTypeSelected,
    onSegmentEditSaved = onConfirm,
    onDismissed = onDismiss,
    onDismissComplete = onCancel,
    onInvalidDialogDismissed = onDelete,
)
