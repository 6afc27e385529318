package energy.octopus.devicemanagement.settings.destinations.navgraphs

import androidx.annotation.Keep

import app.devicemanagement.destinations.DeviceManagementSettingsDestination

import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

@Keep
object OEDeviceManagementSettingsGraph : rc.a_2(),
    i_2 {

    /**
     * The start destination takes no arguments (Unit), so the route below is a fixed string with
     * no argument segments.
     */
    override val startRoute: q_2<Unit> get() = DeviceManagementSettingsDestination

    override val defaultTransitions: b_2.a_2? get() = null

    override val destinations: List<n_2<*>> get() = listOf(DeviceManagementSettingsDestination)

    override val route: String = "o_e_device_management_settings"

    override fun toString(): String = "OEDeviceManagementSettingsGraph"

}
