/*
 * Temperature tagged by scale, so conversions dispatch on the subtype.
 */
package app.units

sealed interface Temperature {

    data class Celsius(val value: Double) : Temperature
    data class Fahrenheit(val value: Double) : Temperature
}
