/*
 * Combines the connection flag with the climate and hot-water control states of a heat pump.
 */
package energy.octopus.network.model.heatpumps.intellegentoctopus

data class HeatPumpStatus(
    val isConnected: Boolean,
    val climateControlStatus: TemperatureControlStatus,
    val hotWaterControlStatus: TemperatureControlStatus,
)
