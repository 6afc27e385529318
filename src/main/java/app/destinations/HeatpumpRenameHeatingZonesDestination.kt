package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import app.navigation.serializers.SerializedArrayNavTypeHolder
import app.navigation.serializers.SerializedChargeNavTypeHolder
import heatpump.HeatpumpController
import heatpump.controls.screens.HeatpumpRenameHeatingZonesSettingsScreen
import heatpump.model.HeatpumpZenvoVel
import navigation.core.DestinationBase
import navigation.core.NavRoute
import navigation.core.NavRoutes
import navigation.core.TypedDestination
import navigation.dependencies.NavigatorProviderImpl
import navigation.scope.DestinationContentScope

/**
 * Route with two serialized path arguments, heatpump first, then heatingZones.
 */
public object HeatpumpRenameHeatingZonesDestination :
  DestinationBase(),
  TypedDestination<HeatpumpRenameHeatingZonesSettingsScreenDestinationNavArgs> {
  override val baseRoute: String = "flapjack/heatpump_rename_heating_zones_settings_screen"

  /**
   * Segment order here must match the append order in routeFor. Each placeholder name must match
   * its navArgument and argsFrom key.
   */
  override val route: String = run {
    StringBuilder().apply {
      append(baseRoute)
      append("/{heatpump}")
      append("/{heatingZones}")
    }.toString()
  }

  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("heatpump") {
        // Each argument has its own holder. Swapping holders between arguments, argsFrom and
        // routeFor would decode a segment with the wrong type.
        type = SerializedChargeNavTypeHolder.instance
      },
      navArgument("heatingZones") {
        type = SerializedArrayNavTypeHolder.instance
      },
    )

  @Composable
  override fun DestinationContentScope<HeatpumpRenameHeatingZonesSettingsScreenDestinationNavArgs>.Content() {
    val provider = navigatorProvider
    // Destructuring is positional: it follows the declaration order of the nav-args properties,
    // not their names.
    val (heatpump, heatingZones) = navArgs
    HeatpumpRenameHeatingZonesSettingsScreen(
      navigator = (provider as NavigatorProviderImpl).navigator(AccountNavigator::class, false),
      heatpump = heatpump,
      heatingZones = heatingZones,
    )
  }

  /**
   * Each argument is checked separately. The first missing or null one throws RuntimeException
   * naming that key.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle):
      HeatpumpRenameHeatingZonesSettingsScreenDestinationNavArgs =
      HeatpumpRenameHeatingZonesSettingsScreenDestinationNavArgs(
    heatpump = SerializedChargeNavTypeHolder.instance[savedStateHandle, "heatpump"] ?:
        throw RuntimeException("'heatpump' argument is mandatory, but was not present!"),
    heatingZones = SerializedArrayNavTypeHolder.instance[savedStateHandle, "heatingZones"] ?:
        throw RuntimeException("'heatingZones' argument is mandatory, but was not present!"),
  )

  override fun argsFrom(bundle: Bundle?): HeatpumpRenameHeatingZonesSettingsScreenDestinationNavArgs
      = HeatpumpRenameHeatingZonesSettingsScreenDestinationNavArgs(
    heatpump = SerializedChargeNavTypeHolder.instance[bundle, "heatpump"] ?:
        throw RuntimeException("'heatpump' argument is mandatory, but was not present!"),
    heatingZones = SerializedArrayNavTypeHolder.instance[bundle, "heatingZones"] ?:
        throw RuntimeException("'heatingZones' argument is mandatory, but was not present!"),
  )

  /**
   * Appends the segments in the same order as the placeholders in route, each behind its own "/",
   * so every value lands in its matching slot.
   */
  public fun routeFor(heatpump: HeatpumpController, heatingZones: Array<HeatpumpZenvoVel>):
      NavRoute = NavRoutes.create(StringBuilder().apply {
        append(baseRoute)
        append("/")
        append(SerializedChargeNavTypeHolder.instance.serialize(heatpump))
        append("/")
        append(SerializedArrayNavTypeHolder.instance.serialize(heatingZones))
      }.toString())

  /**
   * Delegates to routeFor so nav-args and direct calls yield one path.
   */
  public override operator fun invoke(navArgs:
      HeatpumpRenameHeatingZonesSettingsScreenDestinationNavArgs): NavRoute = routeFor(
    heatpump = navArgs.heatpump,
    heatingZones = navArgs.heatingZones,
  )

  public override fun toString(): String = "HeatpumpRenameHeatingZonesSettingsScreenDestination"
}
