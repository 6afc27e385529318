/*
 * Converts temperatures between scales and returns the receiver unchanged when it is already in
 * the target scale, while convertTo picks the conversion for a TemperatureUnit.
 */
package app.units

import app.units.MeasureUnit2.TemperatureUnit

/**
 * For example, 212 °F gives (212 − 32) × 5 / 9 = 100 °C.
 */
fun Temperature.toCelsius() = when (this) {
    is Temperature.Celsius -> this
    is Temperature.Fahrenheit -> Temperature.Celsius((value - 32) * 5 / 9)
}

fun Temperature.toFahrenheit() = when (this) {
    is Temperature.Celsius -> Temperature.Fahrenheit(value * 9 / 5 + 32)
    is Temperature.Fahrenheit -> this
}

fun Temperature.convertTo(unit: TemperatureUnit): Temperature =
    when (unit) {
        TemperatureUnit.Celsius -> toCelsius()
        TemperatureUnit.Fahrenheit -> toFahrenheit()
    }
