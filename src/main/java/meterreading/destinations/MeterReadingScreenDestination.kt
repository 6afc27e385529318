/*
 * Defines the navigation destination for the meter reading screen, which needs a property id
 * string and a meter point id as route path segments. createRoute and invoke build a concrete
 * route by serializing each argument with its nav type, in the same order as the route template.
 * The two argsFrom methods rebuild the arguments from a Bundle or a SavedStateHandle, and either
 * one throws if an argument is absent. Content resolves the account navigator and the slot UI from
 * the host and renders the screen.
 */
package meterreading.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.energy.meter.MeterPointId
import app.navigation13.AccountNavigator
import dependency.AppHost
import destination.ArgsDestination
import destination.DestinationBase
import destination.NavRoute
import destination.navRoute
import meterreading.navtype.meterPointIdNavType
import meterreading.ui.MeterReadingScreen
import meterreading.ui.MeterReadingSlotUi
import navtype.stringNavType
import scope.DestinationScope

object MeterReadingScreenDestination :
  DestinationBase(),
  ArgsDestination<MeterReadingScreenDestinationNavArgs> {
  override val baseRoute: String = "meterreading/meter_reading_screen"

  /**
   * The placeholder names must match the keys in arguments, the deep link pattern and both
   * argsFrom methods, or lookups will miss.
   */
  override val route: String = "$baseRoute/{propertyId}/{meterId}"

  override val arguments: List<NamedNavArgument>
    get() =
      listOf(
        navArgument("propertyId") {
          type = stringNavType
        },
        navArgument("meterId") {
          type = meterPointIdNavType
        }
      )

  override val deepLinks: List<NavDeepLink>
    get() =
      listOf(
        navDeepLink {
          // The deep link uses the same placeholder names, so a matched URI fills both arguments.
          uriPattern = "app://mobile.example/app/meter-reading-submission/property/{propertyId}/meter/{meterId}"
        }
      )

  override fun toString(): String = "MeterReadingScreenDestination"

  @Composable
  override fun DestinationScope<MeterReadingScreenDestinationNavArgs>.Content() {
    // The cast throws a ClassCastException if the host is not an AppHost.
    val host = host() as AppHost
    val args = navArgs()
    val accountNavigator = host.require(AccountNavigator::class, false) as AccountNavigator
    val meterReadingSlotUi = host.require(MeterReadingSlotUi::class, false) as MeterReadingSlotUi
    MeterReadingScreen(
      args.propertyId,
      args.meterId,
      accountNavigator,
      meterReadingSlotUi
    )
  }

  /**
   * The result is baseRoute, then the serialized propertyId, then the serialized meterId, each
   * joined with "/", so it lines up with the template's two segments.
   */
  public fun createRoute(propertyId: String, meterId: MeterPointId): NavRoute {
    var route = baseRoute
    route = route + "/" + stringNavType.serializeValue("propertyId", propertyId)
    route = route + "/" + meterPointIdNavType.serialize(meterId)
    return navRoute(route)
  }

  public override
      /**
       * Lets callers write MeterReadingScreenDestination(navArgs) instead of unpacking the
       * arguments into createRoute.
       */
      operator fun invoke(navArgs: MeterReadingScreenDestinationNavArgs): NavRoute = createRoute(navArgs.propertyId, navArgs.meterId)

  /**
   * Both arguments are mandatory path segments, so a missing one raises a RuntimeException instead
   * of falling back to a default.
   */
  override fun argsFrom(bundle: Bundle?): MeterReadingScreenDestinationNavArgs {
    val propertyId =
        stringNavType.getFromBundle(bundle, "propertyId")?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!")

    val meterId =
        meterPointIdNavType.getFromBundle(bundle, "meterId")?: throw RuntimeException("'meterId' argument is mandatory, but was not present!")

    return MeterReadingScreenDestinationNavArgs(propertyId, meterId, )
  }

  /**
   * Follows the same rules as the Bundle variant, but reads from a SavedStateHandle.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): MeterReadingScreenDestinationNavArgs {
    val propertyId =
        stringNavType.getFromSavedStateHandle(savedStateHandle, "propertyId")
            ?: throw RuntimeException("'propertyId' argument is mandatory, but was not present!")

    val meterId =
        meterPointIdNavType.getFromSavedStateHandle(savedStateHandle, "meterId")
            ?: throw RuntimeException("'meterId' argument is mandatory, but was not present!")

    return MeterReadingScreenDestinationNavArgs(propertyId, meterId, )
  }
}
