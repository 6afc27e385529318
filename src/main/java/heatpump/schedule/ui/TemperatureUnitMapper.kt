package heatpump.schedule.ui

/** The segment editor's temperature option, by the name the edit overlay uses. */
typealias TemperatureUnitMapper = TemperatureOption
