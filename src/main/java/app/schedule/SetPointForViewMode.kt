package app.schedule

import heatpump.model.HeatPumpMode

/** The segment's set point in degrees Celsius for [viewHeatPumpMode], or null if it has none. */
fun getSetPointForMode(segment: ScheduleSegment, viewHeatPumpMode: HeatPumpMode.On): Double? =
    when (viewHeatPumpMode) {
        is HeatPumpMode.Selectable -> segment.getSetPointForMode(viewHeatPumpMode)
    }
