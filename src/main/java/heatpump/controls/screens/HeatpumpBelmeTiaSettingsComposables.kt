/*
 * Shows LoadedContent in a centered box on the theme background, fed with a fixed sample flow
 * state built from Celsius values. All its callbacks ignore their input, so any interaction leaves
 * the shown values unchanged. The object also offers a lambda that emits nothing.
 */
package heatpump.controls.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.units.TemperatureUnit
import belmetia.FixedFlowState
import belmetia.FlowViewState
import belmetia.HeatpumpBelmeTiaSettings.FixedFlowSettings
import belmetia.HeatpumpBelmeTiaSettings.Temperature
import belmetia.HeatpumpBelmeTiaSettings.TemperatureRange
import belmetia.HeatpumpBelmeTiaSettings.WeatherCompensatedFlowSettings
import belmetia.WeatherCompensatedFlowState
import belmetia.WeatherError
import coral.theme.CoralTheme

internal object HeatpumpBelmeTiaSettingsComposables {
    private val belmeTiaSettingsLambda: @Composable () -> Unit = {
        Box(modifier = Modifier.background(CoralTheme.colors.background()), contentAlignment = Alignment
            .Center) {
            // Fixed flow range runs from 35 to 80 °C with the setpoint at 45, inside that range,
            // and saving is enabled.
            val fixedFlowState: FixedFlowState = FixedFlowState(
                FixedFlowSettings(
                    TemperatureRange(Temperature(35.0, TemperatureUnit.Celsius), Temperature(80.0,
                        TemperatureUnit.Celsius)),
                    Temperature(45.0, TemperatureUnit.Celsius)),
                enableSave = true)
            // Sample values in declared order: enabled flag true, ranges 30–40 °C and 50–60 °C,
            // then temperatures 40 and 50 °C, one taken from each range.
            val weatherSettings: WeatherCompensatedFlowSettings = WeatherCompensatedFlowSettings(
                true,
                TemperatureRange(Temperature(30.0, TemperatureUnit.Celsius), Temperature(40.0,
                    TemperatureUnit.Celsius)),
                TemperatureRange(Temperature(50.0, TemperatureUnit.Celsius), Temperature(60.0,
                    TemperatureUnit.Celsius)), Temperature(40.0, TemperatureUnit.Celsius), Temperature
                    (50.0, TemperatureUnit.Celsius))
            // The weather state follows the named arguments as a positional third argument, so it
            // fills the third parameter; isSaving false with NoError shows the idle, error-free
            // form.
            LoadedContent(viewState = FlowViewState.Loaded(
                isSaving = false,
                fixedFlowState = fixedFlowState,
                WeatherCompensatedFlowState(weatherSettings, WeatherError.NoError, true)),
                onWeatherCompensatedFlowSwitchChange = { enabled -> },
                onLowerTemperatureLimitChanged = { value -> },
                onUpperTemperatureLimitChanged = { value -> },
                onFixedFlowSetpointChanged = { value -> },
                onSave = { },)
        }
    }

    /**
     * Emits no UI, for slots that take a composable but should draw nothing.
     */
    val emptyLambda: @Composable () -> Unit = {
    }
}
