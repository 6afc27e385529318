/*
 * Extends account navigation with two heat pump routes: device settings, and mode editing, which
 * takes the viewed On mode, the current mode and a Celsius range.
 */
package heatpump.ui

import app.navigation13.AccountNavigator
import app.tormevik.model.FentaNiaDeviceId
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone

interface HeatPumpNavigator : AccountNavigator {
    fun openDeviceSettings(deviceId: FentaNiaDeviceId, accountNumber: String)

    fun navigateToModeEdit(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
        viewHeatPumpMode: HeatPumpMode.On,
        currentHeatPumpMode: HeatPumpMode,
        temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius
    )
}
