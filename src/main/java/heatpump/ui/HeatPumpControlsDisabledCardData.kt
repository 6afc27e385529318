package heatpump.ui

/** The image and texts of the card shown while the heat pump's controls are off or disabled. */
typealias HeatPumpControlsDisabledCardData = ControlsDisabledCardData
