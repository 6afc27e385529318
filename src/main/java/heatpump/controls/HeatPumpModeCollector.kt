/*
 * Applies a tapped zone's heat pump mode to the UI state at once, then saves it as a device
 * preference and rolls the state back if saving fails. emit casts every value to OnZoneTapped, so
 * this collector must sit behind a filter such as HeatPumpModeFilterCollector. Any other value
 * type throws a ClassCastException.
 */
package heatpump.controls

import androidx.compose.runtime.MutableState
import app.error.DomainException
import app.device.flex.FlexHeatPump
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.DevicePreferenceModel
import app.fentania.FentaNiaMode
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import heatpump.controls.FlexHeatPumpControlsViewModel.ViewEvent.OnZoneTapped
import heatpump.model.HeatPumpMode
import kotlinx.coroutines.flow.FlowCollector

private class HeatPumpModeCollector constructor(
    private val heatPumpModeState: MutableState<HeatPumpMode>,
    private val devicePreferences: DevicePreferenceModel.DevicePreferences?,
    private val logger: AppLogger,
    private val devicePreferencesRepository: FentaNiaDevicePreferencesRepository,
    private val flexHeatPump: FlexHeatPump,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any value that is not OnZoneTapped fails here, so upstream filtering is required.
        emitModeState(value = value as OnZoneTapped)
    }

    suspend fun emitModeState(value: OnZoneTapped) {
        // Show the new mode right away and restore the previous one if saving fails.
        val oldValue = heatPumpModeState.value
        heatPumpModeState.value = value.heatPumpMode
        try {
            // With no preferences loaded, the new mode stays on screen and nothing is saved.
            if (devicePreferences != null) {
                // The when covers both modes, so adding a HeatPumpMode forces a new branch here.
                val heatPumpMode = when (value.heatPumpMode) {
                    HeatPumpMode.Heating -> FentaNiaMode.HEAT
                    HeatPumpMode.Cooling -> FentaNiaMode.COOL
                }
                // Only the mode changes in the saved copy. The held devicePreferences is never
                // updated, so later taps copy from the same original.
                devicePreferencesRepository.setDevicePreference(
                    deviceId = flexHeatPump.toDeviceId(),
                    preference = devicePreferences.copy(mode = heatPumpMode)
                )
            }
        } catch (e: DomainException) {
            // Only DomainException triggers the rollback; other exceptions propagate and leave the
            // new mode shown. Example: the state is Heating, Cooling is tapped and the save
            // throws, so the state returns to Heating.
            logger.reportError(e)
            heatPumpModeState.value = oldValue
        }
    }
}
