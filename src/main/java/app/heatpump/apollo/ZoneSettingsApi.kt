package app.heatpump.apollo

import app.device.settings.ZoneType
import heatpump.model.SensorDisplayNameUpdateParameters
import heatpump.model.ZoneDisplayNameUpdateParameters

/**
 * Every call is keyed by device euid. Sensor name updates and sensor assignment also take the
 * account number.
 */
interface ZoneSettingsApi {
    // Update display names of zones
    suspend fun updateDeviceSettings(
        euid: String,
        updates: List<ZoneDisplayNameUpdateParameters>
    )

    // Update display names of sensors
    suspend fun updateZoneSettings(
        accountNumber: String,
        euid: String,
        updates: List<SensorDisplayNameUpdateParameters>
    )

    // Assign zone to sensor
    suspend fun assignSensor(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType,
        sensorCode: String
    )
}
