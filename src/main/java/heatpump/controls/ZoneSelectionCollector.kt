/*
 * Checks a selected zone against the list from getHeatingZones before storing it in the shared
 * zone state. A zone outside that list leaves the state unchanged and is logged at info level
 * instead.
 */
package heatpump.controls

import heatpump.controls.DaikinHeatPumpControlsViewModel.ControlsEvent
import androidx.compose.runtime.MutableState
import app.device.settings.ZoneType
import app.logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector

/** Applies a selected zone if it is supported, otherwise logs it. */
class ZoneSelectionCollector(
    private val zoneState: MutableState<ZoneType>,
    private val logger: AppLogger
) : FlowCollector<ControlsEvent.ZoneSelected> {
    override suspend fun emit(value: ControlsEvent.ZoneSelected) {
        // takeIf yields null for an unsupported zone, which skips the let and falls to the elvis
        // branch. For a supported zone the let returns Unit, which is non-null, so the log runs
        // only when the check fails.
        value.zone.takeIf { it in getHeatingZones() }
            ?.let { zoneState.value = it }
            ?: logger.logInfo("DaikinHeatPumpControlsViewModel attempted to set unsupported zone: ${value.zone} ")
    }
}
