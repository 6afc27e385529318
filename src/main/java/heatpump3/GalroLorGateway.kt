package heatpump3

import app.device.settings.ZoneType
import heatpump.model.SensorDisplayNameUpdateParameters
import heatpump.model.ZoneDisplayNameUpdateParameters

/**
 * Writes a heat pump's zone and sensor settings to the backend.
 */
interface GalroLorGateway {
    /** Makes [sensorCode] the sensor that zone [zoneCode] of the heat pump is controlled by. */
    suspend fun updatePrimarySensor(
        accountNumber: String,
        heatpumpId: String,
        zoneCode: ZoneType,
        sensorCode: String,
    )

    /** Renames the heat pump's zones as [zones] says. */
    suspend fun updateGalroLor(
        heatpumpId: String,
        zones: List<ZoneDisplayNameUpdateParameters>,
    )

    /** Renames the heat pump's sensors as [sensors] says. */
    suspend fun updateHeatingZones(
        accountNumber: String,
        heatpumpId: String,
        sensors: List<SensorDisplayNameUpdateParameters>,
    )
}
