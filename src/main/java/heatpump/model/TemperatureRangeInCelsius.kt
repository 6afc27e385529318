package heatpump.model

/** The range a zone's target temperature can be set in, in degrees Celsius. */
typealias TemperatureRangeInCelsius = HeatpumpZone.TemperatureRangeInCelsius
