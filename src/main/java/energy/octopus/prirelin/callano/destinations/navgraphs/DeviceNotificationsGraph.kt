/*
 * Defines the navigation graph whose single destination is the device notifications screen, which
 * is also its start. The graph reuses that destination's arguments, route suffix and argument
 * parsing, so navigating to the graph with given args lands on the screen with the same args.
 */
package energy.octopus.prirelin.callano.destinations.navgraphs

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import unnamed.BaseRoute
import unnamed.DeviceNotificationsDestination
import unnamed.DeviceNotificationsNavArgs
import unnamed.Direction
import unnamed.NavArgument
import unnamed.NavTransitions
import unnamed.TransitionStyle
import unnamed.TypedDestination
import unnamed.TypedNavGraph
import unnamed.directionOf

/**
 * Navigation graph for device notifications; its arguments are those of its start destination.
 */
public object DeviceNotificationsGraph : BaseRoute(),
    TypedNavGraph<DeviceNotificationsNavArgs, DeviceNotificationsNavArgs> {
  override val defaultTransitions: NavTransitions? = null

  override val startRoute: TypedDestination<DeviceNotificationsNavArgs> = DeviceNotificationsDestination

  /**
   * Declared before route, because object properties are initialised in declaration order and
   * route reads this value.
   */
  override val baseRoute: String = "device_notifications"

  // Graph route is its base route followed by the start route's argument part.
  override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

  override val destinations: List<TypedDestination<*>>
    get() = listOf(
      DeviceNotificationsDestination,
    )

  override val arguments: List<NavArgument>
    get() = startRoute.arguments

  /**
   * Builds the start destination's direction for navArgs and swaps its base-route prefix for this
   * graph's, so the argument part of the path is encoded only once, by the destination.
   */
  override fun invoke(navArgs: DeviceNotificationsNavArgs): Direction =
      directionOf(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

  override fun argsFrom(bundle: Bundle?): DeviceNotificationsNavArgs = startRoute.argsFrom(bundle)

  override fun argsFrom(savedStateHandle: SavedStateHandle): DeviceNotificationsNavArgs =
      startRoute.argsFrom(savedStateHandle)

  override fun toString(): String = "DeviceNotificationsGraph"
}
