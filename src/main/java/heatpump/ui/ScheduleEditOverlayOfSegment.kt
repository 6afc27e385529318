package heatpump.ui

import heatpump.schedule.ui.ScheduleEditOverlay
import heatpump.schedule.ui.TemperatureOption
import androidx.compose.runtime.Composable
import app.schedule.SelectionState
import app.schedule.ZoneAction
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone

/**
 * [ScheduleEditOverlay] for the segment in [state]: [onSave] gets each edit with the segment it
 * applies to, [onEditSegment] the edited segment to keep, [onDelete] a dismissal without changes,
 * [onCancel] the end of the sheet's hide animation. [explainer] heads the editor.
 */
@Composable
fun ScheduleEditOverlay(
    state: SelectionState,
    viewHeatPumpMode: HeatPumpMode.On,
    selectedTemperature: TemperatureOption,
    temperatureRange: HeatpumpZone.TemperatureRangeInCelsius,
    explainer: String?,
    onSave: (SelectionState.Active, ZoneAction) -> Unit,
    onEditSegment: (SelectionState.Active) -> Unit,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
    onInvalidDialogDismissed: (SelectionState.Active) -> Unit,
) = ScheduleEditOverlay(
    scheduleEditState = state,
    selectedHeatPumpMode = viewHeatPumpMode,
    isTemperatureToggleable = selectedTemperature,
    temperatureRangeInCelsius = temperatureRange,
    title = explainer,
    onSegmentEdited = onSave,
    onSegmentEditSaved = onEditSegment,
    onDismissed = onDelete,
    onDismissComplete = onCancel,
    onInvalidDialogDismissed = onInvalidDialogDismissed,
)
