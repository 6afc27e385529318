/*
 * Builds the view state for the flow-temperature settings screen. The first loaded settings are
 * mirrored into local states that edit events change, and the edited settings are compared with a
 * saved baseline to enable the save buttons. flowSettingsState is the entry point: it records the
 * screen in analytics on resume and calls produceFlowSettingsState, which refreshes the settings
 * and collects them. produceFlowSettingsState in turn calls flowSettingsActionHandler to apply the
 * edits. SaveClicked events go to ViewStateCollector, and createViewState turns the result into
 * Loading or Loaded.
 */
package belmetia

import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen as Screen
import app.error.DomainException
import app.logging.AppLogger
import app.math.roundToMultiple
import app.units.MeasureUnit2 as MeasureUnit
import app.account.BelmeTiaApi
import app.mvi.currentPlatformLifecycle
import app.mvi.repeatOnResumed
import heatpump.HeatpumpController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * A missing cold limit never produces an error, and equal limits are accepted.
 */
internal fun warmWeatherError(
    coldWeatherTemperature: Double?,
    hotWeatherTemperature: Double
): WeatherError =
    if (coldWeatherTemperature == null) WeatherError.NoError else {
        if (hotWeatherTemperature > coldWeatherTemperature) WeatherError.WarmWeatherError
        else WeatherError.NoError
    }

internal fun coldWeatherError(
    hotWeatherTemperature: Double?,
    coldWeatherTemperature: Double
): WeatherError =
    if (hotWeatherTemperature == null) WeatherError.NoError else {
        if (coldWeatherTemperature < hotWeatherTemperature) WeatherError.ColdWeatherError
        else WeatherError.NoError
    }

/**
 * Compares only the weather-compensation enabled flag. Null on both sides counts as unchanged.
 */
private fun hasTemperatureChanged(
    flowSettings: HeatpumpBelmeTiaSettings?,
    lastSettings: MutableState<HeatpumpBelmeTiaSettings?>
) = flowSettings?.weatherCompensated?.enabled != lastSettings.value?.weatherCompensated?.enabled

@Composable
private fun flowSettingsActionHandler(
    flowSettings: HeatpumpBelmeTiaSettings?,
    flow: Flow<FlowEvent>
): Pair<FixedFlowState, WeatherCompensatedFlowState>? {
    if (flowSettings == null) {
        return null
    }

    // Every state is keyed on flowSettings, so each new emission of the loaded settings discards
    // local edits and resets the error to NoError.
    val settings = remember(flowSettings) { mutableStateOf(flowSettings) }
    val enabled = remember(flowSettings) { mutableStateOf(flowSettings.weatherCompensated.enabled) }
    val hotWeather = remember(flowSettings) { mutableStateOf(flowSettings.weatherCompensated.hotWeather) }
    val coldWeather = remember(flowSettings) { mutableStateOf(flowSettings.weatherCompensated.coldWeather) }
    val fixedTemperature = remember(flowSettings) { mutableStateOf(flowSettings.fixed.currentTemperature) }
    // Starts at NoError even if the loaded limits are already inverted. It is only recomputed when
    // a limit is edited.
    val weatherError = remember(flowSettings) { mutableStateOf(WeatherError.NoError) }

    // The state objects are recreated when flowSettings changes, which cancels the old collector
    // and starts one bound to the new states.
    LaunchedEffect(flow, settings, enabled, hotWeather, coldWeather, fixedTemperature) {
        flow.filterIsInstance<FlowEvent>().collect(
            FlowSettingsCollector(
                settings = settings,
                enabled = enabled,
                fixedTemperature = fixedTemperature,
                weatherError = weatherError,
                hotWeather = hotWeather,
                coldWeather = coldWeather,
            )
        )
    }

    // Reading the .value fields here makes edits trigger recomposition. The edited fields are laid
    // over the loaded snapshot.
    val fixedFlowState = FixedFlowState(
        settings.value.fixed.copy(currentTemperature = fixedTemperature.value)
    )

    val weatherCompensatedFlowState = WeatherCompensatedFlowState(
        settings.value.weatherCompensated.copy(
            enabled = enabled.value,
            hotWeather = hotWeather.value,
            coldWeather = coldWeather.value
        ),
        error = weatherError.value
    )

    return fixedFlowState to weatherCompensatedFlowState
}

private fun hasFlowChanged(
    flowSettings: HeatpumpBelmeTiaSettings?,
    lastSettings: MutableState<HeatpumpBelmeTiaSettings?>
) = flowSettings?.fixed != lastSettings.value?.fixed

private fun hasDetailsChanged(
    flowSettings: HeatpumpBelmeTiaSettings?,
    lastSettings: MutableState<HeatpumpBelmeTiaSettings?>
) = flowSettings?.weatherCompensated != lastSettings.value?.weatherCompensated

@Composable
private fun produceFlowSettingsState(
    api: BelmeTiaApi,
    heatpumpController: HeatpumpController,
    flow: Flow<FlowEvent>,
    appLogger: AppLogger,
): FlowSettingsState? {
    // Runs once for each controller and api pair. A DomainException is logged and the screen keeps
    // whatever the settings flow emits, while other exceptions are not caught.
    LaunchedEffect(heatpumpController, api) {
        try {
            api.refreshBelmeTiaSettings(
                accountNumber = heatpumpController.accountNumber,
                euid = heatpumpController.id
            )
        } catch (exception: DomainException) {
            appLogger.logError(exception)
        }
    }

    // Remembered so recomposition does not request a new flow each time.
    val settingsFlow = remember(heatpumpController, api) {
        api.fetchBelmeTiaSettings(
            accountNumber = heatpumpController.accountNumber,
            euid = heatpumpController.id
        )
    }

    val flowSettings = flowSettingsActionHandler(
        settingsFlow.collectAsState(null).value,
        flow
    )

    // Rejoins the two edited halves into one settings object and carries the error from the
    // weather half.
    return if (flowSettings == null) null
    else FlowSettingsState(
        HeatpumpBelmeTiaSettings(flowSettings.first.flowSettings, flowSettings.second.flowSettings),
        flowSettings.second.error
    )
}

/**
 * A null unit falls back to Celsius.
 */
internal fun newTemperatureValue(
    temperature: Double,
    roundDownMultiple: Double,
    unit: MeasureUnit?
) = HeatpumpBelmeTiaSettings.Temperature(
    temperature.roundToMultiple(roundDownMultiple), unit ?: MeasureUnit.TemperatureUnit.Celsius
)

@Composable
private fun trackAnalytics(analytics: AnalyticsProvider) {
    val lifecycle = currentPlatformLifecycle()
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnResumed {
            analytics.trackScreen(Screen.HeatpumpBelmeTiaSettings)
        }
    }
}

@Composable
internal fun flowSettingsState(
    flow: Flow<FlowEvent>,
    heatpumpController: HeatpumpController,
    belmeTiaApi: BelmeTiaApi,
    analytics: AnalyticsProvider,
    appLogger: AppLogger,
): FlowViewState {
    trackAnalytics(analytics)

    val output = produceFlowSettingsState(
        api = belmeTiaApi,
        heatpumpController = heatpumpController,
        flow = flow,
        appLogger = appLogger,
    )
    val settings = output?.settings

    // Not keyed, so the baseline is whatever settings exist at first composition, normally null
    // while loading.
    val lastSettings = remember { mutableStateOf(settings) }

    val isSaving = remember { mutableStateOf(false) }

    val fixedSaveEnabled = remember { mutableStateOf(false) }

    val weatherSaveEnabled = remember { mutableStateOf(false) }

    // the first loaded settings become the baseline that edits are compared against
    LaunchedEffect(settings) {
        if (lastSettings.value == null) {
            lastSettings.value = settings
        }

        // Toggling weather compensation counts as a change for both buttons. Changing only a
        // weather limit enables just the weather save.
        fixedSaveEnabled.value = hasFlowChanged(settings, lastSettings) ||
                hasTemperatureChanged(settings, lastSettings)

        weatherSaveEnabled.value = hasDetailsChanged(settings, lastSettings) ||
                hasTemperatureChanged(settings, lastSettings)
    }

    // Restarted whenever settings change, so the save collector always sends the latest edited
    // snapshot.
    LaunchedEffect(flow, settings) {
        flow.filterIsInstance<FlowEvent.SaveClicked>().collect(
            ViewStateCollector(
                settings = settings,
                isSaving = isSaving,
                belmeTiaApi = belmeTiaApi,
                heatpumpController = heatpumpController,
                lastSettings = lastSettings,
                fixedSaveEnabled = fixedSaveEnabled,
                weatherSaveEnabled = weatherSaveEnabled,
                appLogger = appLogger
            )
        )
    }

    // Keyed on settings. derivedStateOf still reruns when isSaving or either save flag changes,
    // because createViewState reads their values.
    return remember(settings) {
        derivedStateOf {
            createViewState(settings, fixedSaveEnabled, output, weatherSaveEnabled, isSaving)
        }
    }.value
}

private fun createViewState(
    flowSettings: HeatpumpBelmeTiaSettings?,
    saveEnabled: MutableState<Boolean>,
    state: FlowSettingsState?,
    weatherCompensation: MutableState<Boolean>,
    isSaving: MutableState<Boolean>,
): FlowViewState {
    // Loading is shown until the first settings arrive.
    if (flowSettings == null) return FlowViewState.Loading

    // When flowSettings is non-null, state is non-null too, because flowSettingsState takes the
    // settings from that same output. The weather save is enabled only when there are changes and
    // no limit error, while the fixed save ignores the error.
    return FlowViewState.Loaded(
        isSaving.value,
        FixedFlowState(flowSettings.fixed, saveEnabled.value),
        WeatherCompensatedFlowState(
            flowSettings.weatherCompensated, state!!.error,
            weatherCompensation.value && state.error == WeatherError.NoError
        )
    )
}
