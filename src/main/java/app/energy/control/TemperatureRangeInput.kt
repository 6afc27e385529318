/*
 * Holds a minimum and a maximum TemperatureInput. No ordering between them is checked.
 */
package app.energy.control

public data class TemperatureRangeInput(
    public val minimum: app.energy.control.TemperatureInput,
    public val maximum: app.energy.control.TemperatureInput,
)
