/*
 * Enumerates six device kinds, from ElectricVehicle through Inverter.
 */
package energy.octopus.network.model

enum class IntelligentOctopusDeviceType {
    ElectricVehicle,
    Charger,
    Thermostat,
    Battery,
    HeatPump,
    Inverter,
}
