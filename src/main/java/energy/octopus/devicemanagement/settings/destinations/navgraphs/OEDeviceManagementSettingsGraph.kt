/*
 * Defines a navigation graph for the Compose Destinations library that holds only
 * DeviceManagementSettingsDestination, which is also its start route. As a DirectionNavGraphSpec
 * whose start route takes Unit, the graph needs no arguments. It therefore declares the fixed
 * route "o_e_device_management_settings" rather than deriving one from the start screen.
 */
package energy.octopus.devicemanagement.settings.destinations.navgraphs

import androidx.annotation.Keep

import app.devicemanagement.destinations.DeviceManagementSettingsDestination

import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object OEDeviceManagementSettingsGraph : BaseRoute(),
    DirectionNavGraphSpec {

    override val startRoute: TypedRoute<Unit> get() = DeviceManagementSettingsDestination

    override val defaultTransitions: DestinationStyle.Animated? get() = null

    override val destinations: List<TypedDestinationSpec<*>> get() = listOf(DeviceManagementSettingsDestination)

    override val route: String = "o_e_device_management_settings"

    override fun toString(): String = "OEDeviceManagementSettingsGraph"

}
