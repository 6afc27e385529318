/*
 * Serializable pairing of operational state with per-zone telemetry. toString prints the serial
 * name's class name rather than TelemetryCardData.
 */
package heatpump

import heatpump.model.ZoneTelemetry
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("energy.octopus.heatpump.domain.model.OEHeatpumpTelemetryCardData")
data class TelemetryCardData(
    val operationalState: OperationalState,
    val zonesTelemetry: List<ZoneTelemetry>,
) {
    override fun toString(): String =
        "OEHeatpumpTelemetryCardData(operationalState=$operationalState, zonesTelemetry=$zonesTelemetry)"
}
