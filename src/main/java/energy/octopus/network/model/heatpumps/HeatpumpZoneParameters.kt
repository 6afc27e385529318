/*
 * Settings for one heat pump zone: zone, mode, and an optional Celsius set point and end instant,
 * both null unless given.
 */
package energy.octopus.network.model.heatpumps

import energy.octopus.network.model.heatpumps.enums.OperationMode
import energy.octopus.network.model.heatpumps.enums.ZoneCode

import kotlinx.datetime.Instant

data class HeatpumpZoneParameters(
    val zone: ZoneCode,
    val mode: OperationMode,
    val setPointCelsius: Double? = null,
    val endAt: Instant? = null,
)
