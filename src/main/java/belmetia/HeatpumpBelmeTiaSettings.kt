/*
 * Holds the settings for both flow modes; each temperature pairs an optional value with a unit,
 * and each range is two such temperatures.
 */
package belmetia

import app.units.MeasureUnit2

data class HeatpumpBelmeTiaSettings(
    val fixed: FixedFlowSettings,
    val weatherCompensated: WeatherCompensatedFlowSettings,
) {
    data class FixedFlowSettings(
        val allowableRange: TemperatureRange,
        val currentTemperature: Temperature,
    )

    data class Temperature(
        val value: Double?,
        val unit: MeasureUnit2,
    )

    data class TemperatureRange(
        val minimum: Temperature,
        val maximum: Temperature,
    )

    data class WeatherCompensatedFlowSettings(
        val enabled: Boolean,
        val allowableMinimumTemperatureRange: TemperatureRange,
        val allowableMaximumTemperatureRange: TemperatureRange,
        val hotWeather: Temperature?,
        val coldWeather: Temperature?,
    )
}
