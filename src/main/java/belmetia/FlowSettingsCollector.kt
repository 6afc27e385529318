/*
 * Applies each edit event from the screen's event flow to the Compose states passed in, so the
 * screen shows the edits before anything is saved. The constructor only holds those shared
 * MutableState objects. Each emit call overwrites one of them. A cold- or hot-weather edit also
 * recomputes weatherError by comparing the new value with the other stored limit. Any event not
 * matched by the when, such as SaveClicked, is ignored here.
 */
package belmetia

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

internal class FlowSettingsCollector(
    private val settings: MutableState<HeatpumpBelmeTiaSettings>,
    private val enabled: MutableState<Boolean>,
    private val fixedTemperature: MutableState<HeatpumpBelmeTiaSettings.Temperature>,
    private val weatherError: MutableState<WeatherError>,
    private val hotWeather: MutableState<HeatpumpBelmeTiaSettings.Temperature?>,
    private val coldWeather: MutableState<HeatpumpBelmeTiaSettings.Temperature?>,
) : FlowCollector<FlowEvent> {
    // temperatures are rounded down to a multiple of half a degree
    override suspend fun emit(value: FlowEvent) {
        when (value) {
            is FlowEvent.WeatherCompensationToggled -> {
                enabled.value = value.enabled
            }

            is FlowEvent.FixedTemperatureChanged -> {
                fixedTemperature.value =
                    newTemperatureValue(value.temperature, 0.5, settings.value.fixed.currentTemperature.unit)
            }

            is FlowEvent.ColdWeatherTemperatureChanged -> {
                // The unit comes from the loaded settings snapshot, not from the edited state, and
                // is null when that limit was never set.
                val unit = settings.value.weatherCompensated.coldWeather?.unit
                coldWeather.value = newTemperatureValue(value.temperature, 0.5, unit)
                // The incoming value is compared before rounding. For example, cold 30 with a
                // stored hot 35 gives ColdWeatherError, and no stored hot value gives NoError.
                weatherError.value = coldWeatherError(hotWeather.value?.value, value.temperature)
            }

            is FlowEvent.HotWeatherTemperatureChanged -> {
                val unit = settings.value.weatherCompensated.hotWeather?.unit
                hotWeather.value = newTemperatureValue(value.temperature, 0.5, unit)
                // Mirrors the cold case: hot 45 against a stored cold 40 gives WarmWeatherError,
                // and equal values give NoError.
                weatherError.value = warmWeatherError(coldWeather.value?.value, value.temperature)
            }

            else -> Unit
        }
    }
}
