/*
 * Defines a navigation graph, taking no arguments, whose start and only destination is the device
 * management settings screen.
 */
package energy.octopus.prirelin.devices.settings.destinations.navgraphs

import unnamed.BaseRoute
import unnamed.DeviceManagementSettingsDestination
import unnamed.DirectionNavGraph
import unnamed.NavTransitions
import unnamed.TransitionStyle
import unnamed.TypedDestination
import unnamed.TypedRoute

/**
 * Navigation graph holding the device management settings screen.
 */
public object OEDeviceManagementSettingsGraph : BaseRoute(), DirectionNavGraph {
  override val defaultTransitions: NavTransitions? = null

  override val route: String = "o_e_device_management_settings"

  /**
   * Typed with Unit, so reaching this graph needs no arguments; the same destination is the sole
   * entry of destinations below.
   */
  override val startRoute: TypedRoute<Unit> = DeviceManagementSettingsDestination

  override val destinations: List<TypedDestination<*>>
    get() = listOf(
      DeviceManagementSettingsDestination,
    )

  override fun toString(): String = "OEDeviceManagementSettingsGraph"
}
