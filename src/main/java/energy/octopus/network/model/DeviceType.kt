/*
 * Lists the kinds of device the model can describe.
 */
package energy.octopus.network.model

enum class DeviceType {
    Vehicle,
    Charger,
    Thermostat,
    Battery,
    HeatPump,
    Inverter
}
