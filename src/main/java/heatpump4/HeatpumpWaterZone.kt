/*
 * Renders the hot-water zone, choosing between two control layouts by the view state's control
 * method. Both layouts show the current temperature from the zone's primary sensor and the target
 * from the operation controls state. Stopping a boost and, in the second layout, mode and
 * temperature changes go out as ViewEvents through onAction, while opening the boost overlay and
 * disabled taps use their own callbacks.
 */
package heatpump4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import heatpump.controls2.HeatpumpWaterZoneViewModel
import heatpump.model.HeatpumpWaterZone
import heatpump.ControlMode
import app.math.orZero

@Composable
fun HeatpumpWaterZone(
    zone: HeatpumpWaterZone,
    viewState: HeatpumpWaterZoneViewModel.ViewState,
    onAction: (HeatpumpWaterZoneViewModel.ViewEvent) -> Unit,
    lastUpdatedMessage: String,
    enabled: Boolean,
    openBoostOverlay: () -> Unit,
    onDisabledTap: () -> Unit,
) {
    // Keyed on the control method, so the remembered state is rebuilt with the new value whenever
    // it changes instead of keeping the first one.
    val hwControlMethod = remember(viewState.controlMethod) { mutableStateOf(viewState.controlMethod) }
    // Goes through orZero when there is no primary sensor or it reports no temperature.
    val currentWaterTemperature = zone.findPrimarySensor()?.temperatureInCelsius.orZero()
    val waterTargetTemperature = viewState.operationControlsState.targetTemperatureCelsius
    if (hwControlMethod.value is ControlMode.SmartControlEnabled) {
        // The smart-control layout gets no mode or temperature callbacks, takes the inverse of
        // enabled and is the only one given onDisabledTap.
        drawWaterControls(
            currentTemperature = currentWaterTemperature,
            targetTemperature = waterTargetTemperature,
            temperatureRangeInCelsius = zone.temperatureRange,
            showStatus = zone.isDemandingHeat,
            isRadialEnabled = true,
            isDisabled = !enabled,
            lastUpdated = lastUpdatedMessage,
            modeState = viewState.operationControlsState,
            onFirstAction = openBoostOverlay,
            onSecondAction = { onAction(HeatpumpWaterZoneViewModel.ViewEvent.BoostStop) },
            onThirdAction = onDisabledTap
        )
    } else {
        // Only this layout forwards mode toggles and target changes as OperationToggleChange and
        // TemperatureChange events.
        OEWaterControls(
            currentTemperatureCelsius = currentWaterTemperature,
            targetTemperatureCelsius = waterTargetTemperature,
            temperatureRangeInCelsius = zone.temperatureRange,
            isDemandingHeat = zone.isDemandingHeat,
            isRadialEnabled = true,
            isEnabled = enabled,
            label = lastUpdatedMessage,
            state = viewState.operationControlsState,
            onModeSelected = {
                onAction(HeatpumpWaterZoneViewModel.ViewEvent.OperationToggleChange(it))
            },
            onTargetChanged = {
                onAction(HeatpumpWaterZoneViewModel.ViewEvent.TemperatureChange(it))
            },
            onPrimaryAction = openBoostOverlay,
            onSecondaryAction = { onAction(HeatpumpWaterZoneViewModel.ViewEvent.BoostStop) }
        )
    }
}
