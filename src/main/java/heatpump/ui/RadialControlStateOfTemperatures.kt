package heatpump.ui

import app.radial.RadialControlState

/** A [RadialControlState] over a temperature range, its target and current reading, and its step. */
fun RadialControlState(
    minimumTemperature: Double,
    maximumTemperature: Double,
    targetTemperature: Double,
    currentTemperature: Double,
    step: Double,
): RadialControlState = RadialControlState(
    minValue = minimumTemperature,
    maxValue = maximumTemperature,
    targetValue = targetTemperature,
    currentValue = currentTemperature,
    incrementStep = step,
)
