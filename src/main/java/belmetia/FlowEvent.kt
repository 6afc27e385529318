/*
 * Events fed to viewState as a Flow: temperature edits carry a Double, the toggle carries its new
 * state, and save carries nothing.
 */
package belmetia

sealed class FlowEvent {
    data class ColdWeatherTemperatureChanged(val temperature: Double) : FlowEvent()

    data class FixedTemperatureChanged(val temperature: Double) : FlowEvent()

    data class HotWeatherTemperatureChanged(val temperature: Double) : FlowEvent()

    data object SaveClicked : FlowEvent()

    data class WeatherCompensationToggled(val enabled: Boolean) : FlowEvent()
}
