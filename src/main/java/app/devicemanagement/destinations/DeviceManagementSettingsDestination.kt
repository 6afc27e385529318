/*
 * Registers the device-management settings screen as a navigation destination that takes no
 * arguments, so its route is just its base route. When shown, it resolves a setup navigator from
 * the destination's dependencies and passes it to the settings screen.
 */
package app.devicemanagement.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import destinations.BaseDestination
import destinations.NoArgsDestination
import devicemanagement.homeminisetup.SoldeLiaSetupNavigator
import scope.ContentScope
import devicemanagement.settings.DeviceManagementSettingsScreen

public object DeviceManagementSettingsDestination : BaseDestination(), NoArgsDestination {
    override val baseRoute: String = "o_e_device_management_settings_screen"

    override val route: String = baseRoute

    @Composable
    override fun ContentScope<Unit>.Content() {
        val navigator = buildDependencies().require<SoldeLiaSetupNavigator>(
            false
        )
        DeviceManagementSettingsScreen(navigator)
    }

    override fun toString(): String {
        // Returns a fixed label that differs from the route string.
        return "OEDeviceManagementSettingsScreenDestination"
    }
}
