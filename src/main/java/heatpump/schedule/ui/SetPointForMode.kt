package heatpump.schedule.ui

import app.schedule.ScheduleSegment
import app.schedule.getSetPointForMode
import heatpump.model.HeatPumpMode

/** The segment's set point in degrees Celsius for the heat pump's running mode. */
internal fun getSetPointForMode(segment: ScheduleSegment, selectedHeatPumpMode: HeatPumpMode.On): Double? =
    when (selectedHeatPumpMode) {
        is HeatPumpMode.Selectable -> segment.getSetPointForMode(selectedHeatPumpMode)
    }
