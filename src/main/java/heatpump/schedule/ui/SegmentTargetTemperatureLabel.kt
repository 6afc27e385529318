package heatpump.schedule.ui

import androidx.compose.runtime.Composable
import app.schedule.ScheduleSegment
import heatpump.model.HeatPumpMode

/** The segment's target temperature for the heat pump's mode; nothing while the segment has none. */
@Composable
internal fun TargetTemperatureLabel(segment: ScheduleSegment, selectedHeatPumpMode: HeatPumpMode.On) {
    getSetPointForMode(segment, selectedHeatPumpMode)?.let { setPoint ->
        heatpump.ui.TargetTemperatureLabel(visible = false, temperature = setPoint)
    }
}
