/*
 * Defines the navigation graph that opens on the devices onboarding screen, its only destination.
 * Arguments, the route suffix and argument reading from a Bundle or SavedStateHandle all come from
 * that start destination, so the graph and screen share one argument format.
 */
package energy.octopus.prirelin.callano.destinations.navgraphs

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

import unnamed.BaseRoute
import unnamed.DevicesOnboardingDestination
import unnamed.DevicesOnboardingNavArgs
import unnamed.Direction
import unnamed.NavArgument
import unnamed.NavTransitions
import unnamed.TransitionStyle
import unnamed.TypedDestination
import unnamed.TypedNavGraph
import unnamed.directionOf

/**
 * Navigation graph for devices onboarding; its arguments are those of its start destination.
 */
public object DevicesOnboardingGraph : BaseRoute(),
    TypedNavGraph<DevicesOnboardingNavArgs, DevicesOnboardingNavArgs> {
  override val defaultTransitions: NavTransitions? = null

  override val startRoute: TypedDestination<DevicesOnboardingNavArgs> = DevicesOnboardingDestination

  /**
   * Must stay above route: object properties are set in declaration order, and route reads this.
   */
  override val baseRoute: String = "devices_onboarding"

  // Graph route is its base route followed by the start route's argument part.
  override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

  override val destinations: List<TypedDestination<*>>
    get() = listOf(
      DevicesOnboardingDestination,
    )

  override val arguments: List<NavArgument>
    get() = startRoute.arguments

  /**
   * If the start destination's route does not begin with its base route, removePrefix leaves it
   * whole and the full route is appended after devices_onboarding.
   */
  override fun invoke(navArgs: DevicesOnboardingNavArgs): Direction =
      directionOf(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

  override fun argsFrom(bundle: Bundle?): DevicesOnboardingNavArgs = startRoute.argsFrom(bundle)

  override fun argsFrom(savedStateHandle: SavedStateHandle): DevicesOnboardingNavArgs =
      startRoute.argsFrom(savedStateHandle)

  override fun toString(): String = "DevicesOnboardingGraph"
}
