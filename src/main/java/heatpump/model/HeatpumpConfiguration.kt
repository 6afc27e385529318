@file:OptIn(ExperimentalTime::class)

package heatpump.model

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * The configuration of a heat pump: whether its controller is connected, when it last ran, its
 * heating zones and the zone of its hot water controls.
 */
data class HeatpumpConfiguration(
    val isConnected: Boolean,
    val lastRunTime: Instant?,
    val heatingZones: List<HeatpumpZenvoVel>,
    val controlsZone: HeatpumpWaterZone?,
) {
    /** Every zone of the heat pump: the heating zones, then the controls zone if there is one. */
    val allZones: List<HeatpumpZone>
        get() = heatingZones + listOfNotNull(controlsZone)
}
