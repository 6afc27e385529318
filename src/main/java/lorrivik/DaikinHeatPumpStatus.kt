/*
 * Groups a heat pump's connection flag with separate climate and hot-water temperature control
 * statuses.
 */
package lorrivik

import heatpump.model.TemperatureControlStatus

data class DaikinHeatPumpStatus(
    val isConnected: Boolean,
    val climateControlStatus: TemperatureControlStatus,
    val hotWaterControlStatus: TemperatureControlStatus,
)
