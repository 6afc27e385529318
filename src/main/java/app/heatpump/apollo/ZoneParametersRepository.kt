/*
 * Contract for sending a zone's new mode parameters to a heat pump by account and euid.
 */
package app.heatpump.apollo

import heatpump.model.HeatpumpZoneParameters

interface ZoneParametersRepository {
    suspend fun updateZoneParameters(
        accountNumber: String,
        euid: String,
        zoneParameters: HeatpumpZoneParameters
    )
}
