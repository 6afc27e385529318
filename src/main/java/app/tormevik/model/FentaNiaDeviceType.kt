/*
 * Lists serializable device kinds; kotlinx.serialization encodes each constant by its name by
 * default.
 */
package app.tormevik.model

import kotlinx.serialization.Serializable

@Serializable
enum class FentaNiaDeviceType {
    ElectricVehicle,
    Charger,
    Battery,
    Inverter,
    StorageHeater,
    HeatPump,
    Thermostat,
    Unknown,
}
