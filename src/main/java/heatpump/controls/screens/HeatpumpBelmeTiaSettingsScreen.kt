/*
 * Builds the heat pump flow-temperature settings screen, where the user picks fixed or
 * weather-compensated flow and adjusts temperatures with sliders before saving. The public screen
 * function obtains a view model, collects its view state and shows a loading indicator until the
 * state is Loaded. After that it renders two selectable cards. Every slider move, mode switch or
 * save tap is wrapped in a FlowEvent and sent back through the view model's onAction, so the
 * screen holds no settings state of its own. While isSaving is true, interaction is disabled and
 * the save button shows its loading state.
 */
package heatpump.controls.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.format.toTwoDecimalPlaceUnitString
import app.layout.applyScreenDefaults
import app.modifiers.disableInteraction
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.composeViewModel
import app.mvi.rememberComposeViewModelStoreOwner
import app.mvi.rememberViewModelFactory
import app.navigation13.AccountNavigator
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.RadioButton
import app.ui.actionrow.RoundedRectangularButton
import app.units.MeasureUnit2.TemperatureUnit
import app.ixralor.CoralSlider
import app.ixralor.SliderLabelPosition
import coral.components.StandardCardSurface
import coral.theme.CoralTheme
import coral.ui.Toolbar
import coral.ui.ToolbarBackButton
import belmetia.FlowEvent
import belmetia.FlowMode
import belmetia.FlowViewState
import belmetia.HeatpumpBelmeTiaSettings
import belmetia.HeatpumpBelmeTiaViewModel
import belmetia.WeatherError
import heatpump.HeatpumpController

@Composable
private fun FixedBelmeTiaContent(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    state: HeatpumpBelmeTiaSettings.FixedFlowSettings,
    onTemperatureChanged: (Double) -> Unit,
) {
    // A null current temperature falls back to 0.0 for both the slider position and its label. For
    // example, a null value puts the slider at 0.0 and the tooltip is formatted from 0.0 in the
    // setting's unit.
    val value = state.currentTemperature.value ?: 0.0
    val currentTemperatureLabel =
        value.toTwoDecimalPlaceUnitString(
            state.currentTemperature.unit,
            minFractionDigits = 1,
            maxFractionDigits = 2,
        )

    Column(
        modifier = modifier,
    ) {
        val name = stringResource(R.string.heatpump_currentflowtemp)
        SliderWithTitle(
            name,
            state.allowableRange,
            value,
            enabled = enabled,
            tooltip = currentTemperatureLabel,
            onTemperatureChanged = { onTemperatureChanged(it) },
        )
    }
}

/**
 * Card with a radio button that reports its own flowMode when clicked, even if it is already
 * selected. Its content is shown only while the card is selected.
 */
@Composable
private fun BelmeTiaSelector(
    flowMode: FlowMode,
    selected: Boolean,
    enabled: Boolean,
    onFlowTypeSelected: (FlowMode) -> Unit,
    content: @Composable () -> Unit = {},
) {
    // The minimum height keeps collapsed cards a consistent size when their content is hidden.
    StandardCardSurface(
        modifier = Modifier
            .defaultMinSize(minHeight = 100.dp)
            .fillMaxWidth(),
        cardColor = CoralTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
        ) {
            RadioButton(
                modifier = Modifier.padding(12.dp),
                selected = selected,
                title = getTitleForFlowType(flowMode),
                enabled = enabled,
                onClick = { onFlowTypeSelected(flowMode) }
            )

            // Toggling selected animates the card's sliders in or out, so only the chosen mode's
            // controls are visible.
            AnimatedVisibility(visible = selected) {
                content()
            }
        }
    }
}

/**
 * Entry point: wires navigation back to the navigator and drives all content from the view model's
 * state flow.
 */
@Composable
fun HeatpumpBelmeTiaSettingsScreen(
    navigator: AccountNavigator,
    heatpump: HeatpumpController,
) {
    // The factory is looked up in the composition's factory store and turned into the view model
    val createViewModel = { factory: HeatpumpBelmeTiaViewModel.ViewModelFactory ->
        factory.create(heatpump = heatpump)
    }
    val viewModelKey = HeatpumpBelmeTiaViewModel.ViewModelFactory::class.qualifiedName
    // Wrapping the lambda lets the remember block below read it through a state holder.
    val currentCreateViewModel by rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = rememberComposeViewModelStoreOwner()
    // A composition without a factory store is a hard precondition failure; the screen cannot be
    // built without one.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // remember has no keys, so the factory lookup and view model creation run only on the first
    // composition. A later heatpump argument does not rebuild this initializer.
    val viewModelInitializer = remember {
        val factory = factoryStore.getFactory(HeatpumpBelmeTiaViewModel.ViewModelFactory::class.java)
        // If the store returns a factory of a different type, this cast throws a
        // ClassCastException.
        currentCreateViewModel(factory as HeatpumpBelmeTiaViewModel.ViewModelFactory)
    }
    val viewModel = composeViewModel(
        viewModelKey,
        viewModelStoreOwner,
        rememberViewModelFactory(viewModelInitializer, viewModelStoreOwner),
    )

    // The flow reference is captured once, so collectAsState keeps collecting the same flow across
    // recompositions.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    val viewState = viewStateFlow.collectAsState().value
    // Keying on viewModel keeps the method reference stable, so the callbacks built from it only
    // change when the view model changes.
    val onAction = remember(viewModel) { viewModel::onAction }
    val (state, onChanged) = Pair(viewState, onAction)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Toolbar(
                backgroundColor = CoralTheme.colors.background,
                navigationIcon = {
                    ToolbarBackButton(onClick = { navigator.navigateBack() })
                },
            )
        },
        containerColor = CoralTheme.colors.background,
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues)
        ) {
            // Loading fills the area with an indicator. For Loaded, each callback below wraps its
            // value in the matching FlowEvent, for example a cold slider at 40.0 sends
            // ColdWeatherTemperatureChanged(40.0).
            when (state) {
                FlowViewState.Loading -> LoadingIndicator(modifier = Modifier.fillMaxSize())
                is FlowViewState.Loaded -> {
                    LoadedContent(
                        state,
                        onWeatherChanged = { onChanged(FlowEvent.WeatherCompensationToggled(it)) },
                        onFixedChanged = {
                            onChanged(
                                FlowEvent.FixedTemperatureChanged(
                                    it
                                )
                            )
                        },
                        onWarmChanged = {
                            onChanged(
                                FlowEvent.HotWeatherTemperatureChanged(
                                    it
                                )
                            )
                        },
                        onColdChanged = {
                            onChanged(
                                FlowEvent.ColdWeatherTemperatureChanged(
                                    it,
                                )
                            )
                        },
                        onSave = {
                            onChanged(FlowEvent.SaveClicked)
                        },
                    )
                }
            }
        }
    }
}


/**
 * Lays out the mode cards in a scrolling area above a save button that stays fixed at the bottom.
 */
@Composable
private fun LoadedContent(
    state: FlowViewState.Loaded,
    onWeatherChanged: (Boolean) -> Unit,
    onFixedChanged: (Double) -> Unit,
    onWarmChanged: (Double) -> Unit,
    onColdChanged: (Double) -> Unit,
    onSave: () -> Unit,
) {
    // The mode has no field of its own and comes only from the weather-compensated enabled flag:
    // true gives WEATHER_COMPENSATED and false gives FIXED.
    val flowMode by rememberUpdatedState(
        if (state.weatherCompensatedFlowState.flowSettings.enabled) FlowMode.WEATHER_COMPENSATED else FlowMode.FIXED
    )

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .navigationBarsPadding()
            .padding(horizontal = 20.dp),
    ) {
        // weight(1f) gives the scroll area all remaining height, keeping the save button pinned
        // below it. disableInteraction blocks input to the cards while a save is in progress.
        Column(
            modifier = Modifier
                .applyScreenDefaults()
                .disableInteraction(state.isSaving)
                .verticalScroll(rememberScrollState())
                .weight(1f),
        ) {
            // Moves the slider content up by the same amount as its bottom padding
            val sliderModifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(bottom = 20.dp)
                .offset(y = -20.dp)

            Text(
                text = stringResource(R.string.heatpump_flowtemp_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
                color = CoralTheme.colors.textPrimary,
                style = CoralTheme.typography.subheadline,
            )

            // Choosing the fixed card sends WeatherCompensationToggled(false), which flips the
            // enabled flag that drives the selection above. The card's own FlowMode argument is
            // ignored here.
            BelmeTiaSelector(
                flowMode = FlowMode.FIXED,
                selected = flowMode == FlowMode.FIXED,
                enabled = !state.isSaving,
                onFlowTypeSelected = { onWeatherChanged(false) },
            ) {
                FixedBelmeTiaContent(
                    modifier = sliderModifier,
                    enabled = !state.isSaving,
                    state = state.fixedFlowState.flowSettings,
                    onTemperatureChanged = onFixedChanged,
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Choosing this card sends WeatherCompensationToggled(true), making the derived mode
            // WEATHER_COMPENSATED on the next state.
            BelmeTiaSelector(
                flowMode = FlowMode.WEATHER_COMPENSATED,
                selected = flowMode == FlowMode.WEATHER_COMPENSATED,
                enabled = !state.isSaving,
                onFlowTypeSelected = { onWeatherChanged(true) },
            ) {
                // Receives the same sliderModifier as the fixed content, so both expanded cards
                // get identical slider spacing.
                WeatherCompensatedBelmeTiaContent(
                    modifier = sliderModifier,
                    enabled = !state.isSaving,
                    error = state.weatherCompensatedFlowState.error,
                    settings = state.weatherCompensatedFlowState.flowSettings,
                    onColdChanged = onColdChanged,
                    onWarmChanged = onWarmChanged,
                )
            }
        }

        // Enablement comes from the view state's isSaveEnabled. While isSaving is true, the button
        // shows a loading state instead.
        RoundedRectangularButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.general_save),
            enabled = state.isSaveEnabled,
            loading = state.isSaving,
            size = ButtonSize.Large,
            onClick = { onSave() },
        )
    }
}


/**
 * Slider bounds come from the range's minimum and maximum, and a null bound becomes 0.0. For
 * example, a null minimum and a maximum of 55.0 give 0f..55f, while two nulls give 0f..0f.
 */
@Composable
fun SliderWithTitle(
    title: String,
    temperatureRange: HeatpumpBelmeTiaSettings.TemperatureRange,
    value: Double,
    enabled: Boolean,
    tooltip: String,
    showMinMax: Boolean = false,
    error: WeatherError? = WeatherError.NoError,
    onTemperatureChanged: (Double) -> Unit,
) {
    val minValue = temperatureRange.minimum.value ?: 0.0
    val maxValue = temperatureRange.maximum.value ?: 0.0
    val range = minValue.toFloat()..maxValue.toFloat()
    // The same padding is applied to the column and passed as the slider's sidePadding, so the
    // slider track lines up with the title.
    val horizontalPadding = 50.dp

    Column(
        modifier = Modifier.padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(top = 30.dp, bottom = 20.dp),
            color = CoralTheme.colors.textPrimary,
            style = CoralTheme.typography.body,
        )

        // contentLabel uses the raw Double text (45.5 becomes "45.5"), while the tooltip passed in
        // is formatted separately by the caller.
        val valueText = value.toString()
        val labelPosition = SliderLabelPosition.UNDER_SLIDER
        // The end labels are always formatted as Celsius with no fraction digits, whatever unit
        // the value itself uses.
        val minText = range.start.toDouble()
            .toTwoDecimalPlaceUnitString(TemperatureUnit.Celsius, maxFractionDigits = 0)
        val maxText = range.endInclusive.toDouble()
            .toTwoDecimalPlaceUnitString(TemperatureUnit.Celsius, maxFractionDigits = 0)

        // stepSize of 0.5 makes the slider move in half-degree increments within the range.
        CoralSlider(
            value = value,
            valueRange = range,
            stepSize = 0.5,
            enabled = enabled,
            sidePadding = horizontalPadding,
            label = tooltip,
            contentLabel = valueText,
            startLabel = minText,
            endLabel = maxText,
            labelPosition = labelPosition,
        ) {
            // The slider reports a number that is converted to Double before it reaches the
            // caller.
            onTemperatureChanged.invoke(it.toDouble())
        }

        // The message appears only when the caller sets showMinMax and the error is not NoError.
        // The weather content sets showMinMax only on the slider that matches the error.
        AnimatedVisibility(visible = error != WeatherError.NoError && showMinMax) {
            Text(
                text = getFlowErrorMessage(error!!),
                modifier = Modifier.padding(top = 30.dp, bottom = 20.dp),
                color = CoralTheme.colors.textError,
                style = CoralTheme.typography.callout,
            )
        }
    }
}

/**
 * Shows the hot- and cold-weather sliders and lets each one display the validation error that
 * belongs to it.
 */
@Composable
private fun WeatherCompensatedBelmeTiaContent(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    error: WeatherError,
    settings: HeatpumpBelmeTiaSettings.WeatherCompensatedFlowSettings,
    onColdChanged: (Double) -> Unit,
    onWarmChanged: (Double) -> Unit,
) {
    // Missing hot or cold values fall back to 0.0, and the label falls back to Celsius when the
    // unit is also missing.
    val warmTemperature = settings.hotWeather?.value ?: 0.0
    val coldTemperature = settings.coldWeather?.value ?: 0.0
    val warmTemperatureLabel = warmTemperature.toTwoDecimalPlaceUnitString(
        settings.hotWeather?.unit ?: TemperatureUnit.Celsius,
        minFractionDigits = 1,
        maxFractionDigits = 2,
    )
    val coldTemperatureLabel = coldTemperature.toTwoDecimalPlaceUnitString(
        settings.coldWeather?.unit ?: TemperatureUnit.Celsius,
        minFractionDigits = 1,
        maxFractionDigits = 2,
    )

    Column(
        modifier = modifier,
    ) {
        // The warm slider is bounded by allowableMinimumTemperatureRange. With WarmWeatherError,
        // only this slider shows the warm error message.
        SliderWithTitle(
            stringResource(R.string.heatpump_warmertemp),
            settings.allowableMinimumTemperatureRange,
            warmTemperature,
            enabled,
            warmTemperatureLabel,
            showMinMax = error == WeatherError.WarmWeatherError,
            error = error,
            onTemperatureChanged = {
                onWarmChanged(it)
            },
        )

        // The cold slider is bounded by allowableMaximumTemperatureRange and shows its message
        // only for ColdWeatherError.
        SliderWithTitle(
            stringResource(R.string.heatpump_coldertemp),
            settings.allowableMaximumTemperatureRange,
            coldTemperature,
            enabled,
            coldTemperatureLabel,
            showMinMax = error == WeatherError.ColdWeatherError,
            error = error,
            onTemperatureChanged = { onColdChanged(it) }
        )
    }
}


/**
 * Maps the two weather errors to their messages. Any other error, such as NoError, yields an empty
 * string.
 */
@Composable
fun getFlowErrorMessage(error: WeatherError): String {
    return when (error) {
        WeatherError.WarmWeatherError -> stringResource(R.string.heatpump_warmerror)
        WeatherError.ColdWeatherError -> stringResource(R.string.heatpump_coldererror)
        else -> ""
    }
}

/**
 * Exhaustive over both modes, so adding a new FlowMode requires a title here before the code
 * compiles.
 */
@Composable
private fun getTitleForFlowType(mode: FlowMode) = when (mode) {
    FlowMode.FIXED -> stringResource(R.string.heatpump_fixedflowtemp)
    FlowMode.WEATHER_COMPENSATED -> stringResource(R.string.heatpump_compflowtemp)
}
