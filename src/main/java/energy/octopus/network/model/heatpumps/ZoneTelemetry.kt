/*
 * Carries one zone's telemetry snapshot; every field is nullable, so consumers must handle
 * readings that are absent.
 */
package energy.octopus.network.model.heatpumps

import energy.octopus.network.model.heatpumps.enums.OperationMode
import energy.octopus.network.model.heatpumps.enums.ZoneCode

import kotlinx.datetime.Instant

data class ZoneTelemetry(
    val zone: ZoneCode?,
    val setpointInCelsius: Double?,
    val mode: OperationMode?,
    val relaySwitchedOn: Boolean?,
    val heatDemand: Boolean?,
    val retrievedAt: Instant?
)
