/*
 * Heat pump connection state plus separate climate and hot-water control statuses.
 */
package energy.octopus.network.model.heatpumps.intellegentoctopus

data class DaikinHeatPumpStatus(
    val isConnected: Boolean,
    val climateControlStatus: TemperatureControlStatus,
    val hotWaterControlStatus: TemperatureControlStatus,
)
