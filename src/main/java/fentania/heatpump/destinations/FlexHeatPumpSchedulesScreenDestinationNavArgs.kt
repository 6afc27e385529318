/*
 * Holds the five arguments of the schedules destination; the constructor order sets the component
 * order that Content destructures.
 */
package fentania.heatpump.destinations

import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone

public data class FlexHeatPumpSchedulesScreenDestinationNavArgs(
    public val accountNumber: String,
    public val deviceId: String,
    public val viewHeatPumpMode: HeatPumpMode.On,
    public val currentHeatPumpMode: HeatPumpMode,
    public val temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
)
