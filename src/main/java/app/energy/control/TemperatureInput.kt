/*
 * A data class that pairs a Double reading with its TemperatureUnit.
 */
package app.energy.control

public data class TemperatureInput(
    public val `value`: Double,
    public val unit: app.energy.control.TemperatureUnit,
)
