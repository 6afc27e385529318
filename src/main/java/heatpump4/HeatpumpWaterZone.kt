package heatpump4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import heatpump.controls2.HeatpumpWaterZoneViewModel
import heatpump.model.HeatpumpWaterZone
import heatpump.ControlMode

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
    // Keyed on viewState.controlMethod, so the local state resets whenever the view model reports
    // a new method. Nothing here writes to it, so it always mirrors viewState.
    val hwControlMethod = remember(viewState.controlMethod) { mutableStateOf(viewState.controlMethod) }
    val currentWaterTemperature = zone.findPrimarySensor().temperatureCelsius()
    val waterTargetTemperature = viewState.operationControlsState.targetTemperatureCelsius
    // Smart control shows only boost controls. It sends no toggle or temperature events, and a tap
    // goes to onDisabledTap.
    if (hwControlMethod.value is ControlMode.SmartControlEnabled) {
        drawWaterControls(
            currentTemperatureCelsius = currentWaterTemperature,
            targetTemperatureCelsius = waterTargetTemperature,
            validTargetRange = zone.temperatureRange,
            isDemandingHeat = zone.isDemandingHeat,
            isActive = true,
            enableBoostControl = enabled,
            lastUpdated = lastUpdatedMessage,
            operationControlsState = viewState.operationControlsState,
            onBoostIconClicked = openBoostOverlay,
            onCancelBoost = { onAction(HeatpumpWaterZoneViewModel.ViewEvent.BoostStop) },
            onClick = onDisabledTap
        )
    } else {
        // Manual mode forwards toggle and temperature edits as view events. onDisabledTap is not
        // passed here, so it is unused in this branch.
        ManualWaterControls(
            currentTemperatureCelsius = currentWaterTemperature,
            targetTemperatureCelsius = waterTargetTemperature,
            validTargetRange = zone.temperatureRange,
            isDemandingHeat = zone.isDemandingHeat,
            isActive = true,
            enabled = enabled,
            lastUpdated = lastUpdatedMessage,
            operationControlsState = viewState.operationControlsState,
            onOperationToggleChange = {
                onAction(HeatpumpWaterZoneViewModel.ViewEvent.OperationToggleChange(it))
            },
            onTemperatureChange = {
                onAction(HeatpumpWaterZoneViewModel.ViewEvent.TemperatureChange(it))
            },
            onBoostIconClicked = openBoostOverlay,
            onCancelBoost = { onAction(HeatpumpWaterZoneViewModel.ViewEvent.BoostStop) }
        )
    }
}
