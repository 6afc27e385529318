/*
 * Implements the heat pump navigator by forwarding every AccountNavigator member to the wrapped
 * navigator through Kotlin delegation, which also supplies the currentState both heat pump actions
 * navigate with. Device settings uses a route built from id and account number; mode editing opens
 * a schedules destination.
 */
package heatpump.ui

import app.navigation13.AccountNavigator
import app.tormevik.model.FentaNiaDeviceId
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone
import tormevik.TormeVikRoutes
import fentania.heatpump.destinations.FlexHeatPumpSchedulesScreenDestination

class HeatPumpNavigatorDelegate(
    private val appNavigator: AccountNavigator
) : HeatPumpNavigator,
    AccountNavigator by appNavigator {

    override fun openDeviceSettings(deviceId: FentaNiaDeviceId, accountNumber: String) {
        currentState.navigate(TormeVikRoutes.openTormeVikDeviceSettingsRoute(deviceId, accountNumber))
    }

    /**
     * The destination takes its arguments by position, so they must stay in its order: account
     * number, raw id, viewed mode, current mode, range.
     */
    override fun navigateToModeEdit(
        accountNumber: String,
        deviceId: FentaNiaDeviceId,
        viewHeatPumpMode: HeatPumpMode.On,
        currentHeatPumpMode: HeatPumpMode,
        temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius
    ) {
        // Passes the raw deviceId.id to the route. openDeviceSettings passes the FentaNiaDeviceId
        // wrapper instead.
        currentState.navigate(
            FlexHeatPumpSchedulesScreenDestination(
                accountNumber,
                deviceId.id,
                viewHeatPumpMode,
                currentHeatPumpMode,
                temperatureRangeInCelsius
            )
        )
    }
}
