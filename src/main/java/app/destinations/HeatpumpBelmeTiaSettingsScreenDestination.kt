/*
 * Registers a navigation destination that carries one serialized heatpump controller in its route
 * and shows the Belme Tia settings screen with it. Callers get a Direction from invoke, which
 * writes the controller into the path through SerializedChargeNavTypeHolder's serializeValue. On
 * arrival, argsFrom reads the same "heatpump" key back from a SavedStateHandle or a Bundle using
 * that same holder. Content then passes the decoded controller, together with an AccountNavigator
 * taken from the dependencies container, to the screen. The argument name must be identical in
 * route, arguments and both argsFrom methods, or the lookup returns null and throws.
 */
package app.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import app.navigation13.AccountNavigator
import heatpump.HeatpumpController
import heatpump.controls.screens.HeatpumpBelmeTiaSettingsScreen
import app.navigation.serializers.SerializedChargeNavTypeHolder

object HeatpumpBelmeTiaSettingsScreenDestination :
    BaseRoute(), TypedDestinationSpec<HeatpumpBelmeTiaSettingsScreenDestinationNavArgs> {

  override val baseRoute: String = "flapjack/heatpump_flow_temperature_settings_screen"

  /**
   * The "{heatpump}" placeholder must match the navArgument name below and the key read in both
   * argsFrom methods.
   */
  override val route: String = "$baseRoute/{heatpump}"

  override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("heatpump") {
          // This nav type decodes the argument, so it must be the counterpart of the
          // serializeValue call in invoke for a value written there to parse back here.
          type = SerializedChargeNavTypeHolder.getInstance()
        })

  override fun argsFrom(savedStateHandle: SavedStateHandle):
      HeatpumpBelmeTiaSettingsScreenDestinationNavArgs {
    // A missing key is treated as an error: the null result becomes a RuntimeException rather than
    // a default value.
    val heatpump =
        SerializedChargeNavTypeHolder.getInstance().get(savedStateHandle, "heatpump")
            ?: throw RuntimeException("'heatpump' argument is mandatory, but was not present!")

    return HeatpumpBelmeTiaSettingsScreenDestinationNavArgs(heatpump = heatpump)
  }

  override fun argsFrom(bundle: Bundle?): HeatpumpBelmeTiaSettingsScreenDestinationNavArgs {
    // safeGet takes a nullable bundle, and a null bundle or an absent key both end in the same
    // exception.
    val heatpump =
        SerializedChargeNavTypeHolder.getInstance().safeGet(bundle, "heatpump")
            ?: throw RuntimeException("'heatpump' argument is mandatory, but was not present!")

    return HeatpumpBelmeTiaSettingsScreenDestinationNavArgs(heatpump = heatpump)
  }

  @Composable
  override fun DestinationScope<HeatpumpBelmeTiaSettingsScreenDestinationNavArgs>.Content() {
    // the scope's c() builds this destination's dependencies container
    val dependenciesContainerBuilder = buildDependencies()

    val args = this.navArgs

    HeatpumpBelmeTiaSettingsScreen(
        dependenciesContainerBuilder.require<AccountNavigator>(false), args.heatpump)
  }

  /**
   * Delegates to the operator overload so both entry points build the identical route string.
   */
  override fun invoke(navArgs: HeatpumpBelmeTiaSettingsScreenDestinationNavArgs): Direction =
      invoke(navArgs.heatpump)

  /**
   * Example: a controller serialized as S gives
   * "flapjack/heatpump_flow_temperature_settings_screen/S", which fills the {heatpump} slot of the
   * route.
   */
  public operator fun invoke(heatpump: HeatpumpController): Direction =
      Direction(
      "$baseRoute/${SerializedChargeNavTypeHolder.getInstance().serializeValue(heatpump)}")

  override fun toString(): String = "HeatpumpBelmeTiaSettingsScreenDestination"
}
