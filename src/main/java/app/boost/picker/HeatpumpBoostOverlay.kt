/*
 * Lets the user set a boost temperature and duration on a card and returns the chosen data through
 * onBoostConfirmed. The card edits a local copy of the picker data, seeded from target. The
 * temperature and duration pickers each copy the current value with one field replaced and write
 * it back through setBoostPickerData. Each write recomposes the column, so the pickers and the
 * confirm button's enabled flag read the latest value. Cancelling only forwards to
 * onBoostCancelled.
 */
package app.boost.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.navigation16.StringRes
import app.ixralor.StandardCard
import heatpump.model.HeatpumpBoostPickerData
import heatpump.model.HeatpumpProvisioningRepository
import boostmodel.BoostDurationUiState

@Composable
fun HeatpumpBoostOverlayContent(
    modifier: Modifier = Modifier,
    currentCelsius: Double,
    min: Double = 7.0,
    max: Double = 30.0,
    target: HeatpumpBoostPickerData,
    step: Double = 0.5,
    onBoostConfirmed: (HeatpumpBoostPickerData) -> Unit,
    onBoostCancelled: () -> Unit,
) {
    // remember has no key, so target is read only on first composition; later values of target are
    // ignored while this card stays composed.
    val pickerState = remember { mutableStateOf(target) }
    val description = stringResource(StringRes.boostOverlayContentDescription)
    StandardCard(
        modifier = modifier
            .fillMaxWidth()
            .semantics { contentDescription = description },
    ) {
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Read inside the Column so that writes to pickerState recompose this content.
            val currentData = readPickerData(pickerState)

            // targetTemperature is the edited value and initialValue is the caller's measured
            // temperature. With the defaults, the range runs from 7.0 to 30.0 in 0.5 steps, which
            // gives 47 positions: (30 − 7) / 0.5 + 1.
            boostTemperaturePicker(
                targetTemperature = currentData.temperatureCelsius,
                initialValue = currentCelsius,
                currentValueMin = min,
                currentValueMax = max,
                increment = step,
                onTemperatureChange = { newTemperature ->
                    onSliderChanged(pickerState, newTemperature)
                }
            )

            // The duration is turned into the picker's UI state here, and each change is turned
            // back into a HeatpumpProvisioningRepository from boostHours and boostMinutes.
            BoostDurationPicker(
                modifier = Modifier.height(IntrinsicSize.Max),
                initialDuration = readPickerData(pickerState).boostDuration.let { BoostDurationUiState(it.hours, it.minutes) },
                onBoostDurationChange = {
                    onPickerTimeChanged(pickerState, HeatpumpProvisioningRepository(it.boostHours, it.boostMinutes))
                },
            )

            // Confirm is enabled only while the current duration reports isValid.
            boostOverlayButtons(
                modifier = Modifier.padding(vertical = 8.dp),
                enabled = readPickerData(pickerState).boostDuration.isValid,
                onBoostConfirmed = {
                    confirmBoost(onBoostConfirmed, pickerState)
                },
                onBoostOverlayCancelled = onBoostCancelled,
            )
        }
    }
}

private fun readPickerData(pickerState: MutableState<HeatpumpBoostPickerData>): HeatpumpBoostPickerData {
    val value = pickerState.value
    return value
}

/**
 * Reads pickerState when the button is clicked, so the callback gets the latest edits rather than
 * the value from when the lambda was created.
 */
private fun confirmBoost(onBoostConfirmed: (HeatpumpBoostPickerData) -> Unit, pickerState: MutableState<HeatpumpBoostPickerData>) {
    onBoostConfirmed(pickerState.value)
}

/**
 * copy replaces only temperatureCelsius, so an edited duration is kept.
 */
private fun onSliderChanged(pickerState: MutableState<HeatpumpBoostPickerData>, newTemperature: Double) {
    val nextValue = pickerState.value.copy(temperatureCelsius = newTemperature)
    setBoostPickerData(pickerState, nextValue)
}

/**
 * copy replaces only boostDuration, so an edited temperature is kept.
 */
private fun onPickerTimeChanged(result: MutableState<HeatpumpBoostPickerData>, boostDuration: HeatpumpProvisioningRepository) {
    val nextDuration = result.value.copy(boostDuration = boostDuration)
    setBoostPickerData(result, nextDuration)
}

private fun setBoostPickerData(boostPickerData: MutableState<HeatpumpBoostPickerData>, nextValue: HeatpumpBoostPickerData) {
    boostPickerData.value = nextValue
}
