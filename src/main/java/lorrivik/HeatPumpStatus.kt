package lorrivik

/** What the heat pump is doing (pre-heating, scheduled cooling, ...), as the telemetry's activity reports it. */
typealias HeatPumpStatus = FentaNiaHeatPumpState
