/*
 * Adds an error, defaulting to NoError, and a save flag, defaulting to false, to the weather
 * compensated settings.
 */
package belmetia

import belmetia.HeatpumpBelmeTiaSettings.WeatherCompensatedFlowSettings

data class WeatherCompensatedFlowState(
    val flowSettings: WeatherCompensatedFlowSettings,
    val error: WeatherError = WeatherError.NoError,
    val enableSave: Boolean = false,
)
