package heatpump.controls.oeschedules

import heatpump.model.HeatpumpWaterZone

/** The hot water's target temperature in Celsius: the set point of the zone's current operation. */
internal val HeatpumpWaterZone.targetTemperature: Double
    get() = currentOperation.temperatureInCelsius
