package fentania.heatpump.destinations

/** The heat pump controls graph's arguments: those of its start, the controls screen. */
typealias BillingSummary = FlexHeatPumpControlsScreenDestinationNavArgs
