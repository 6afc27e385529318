/*
 * Serializable per-zone telemetry snapshot built by the companion factory, which picks the set
 * point and emergency flag from the zone's concrete type.
 */
package heatpump.model

import heatpump.model.enums.ZoneCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.heatpump.model.ZoneTelemetry")
data class ZoneTelemetry(
    val id: ZoneCode,
    val zoneName: String,
    val currentSetPointInCelsius: Double,
    val isInEmergency: Boolean,
    val isWaterZone: Boolean
) {
    companion object {
        /**
         * Only HeatpumpWaterZone and HeatpumpZenvoVel are accepted; any other zone throws
         * IllegalStateException.
         */
        fun fromZone(zone: HeatpumpZone) =
            ZoneTelemetry(
                id = zone.zone,
                zoneName = zone.name,
                currentSetPointInCelsius = when (zone) {
                    is HeatpumpWaterZone -> zone.currentOperation.temperatureInCelsius
                    is HeatpumpZenvoVel -> zone.primarySensor?.temperatureInCelsius ?: 0.0
                    else -> throw IllegalStateException("Can't generate ZoneTelemetry from $zone")
                },
                isInEmergency = if (zone is HeatpumpZenvoVel)
                    zone.isInEmergencyMode else false,
                isWaterZone = zone is HeatpumpWaterZone
            )
    }
}
