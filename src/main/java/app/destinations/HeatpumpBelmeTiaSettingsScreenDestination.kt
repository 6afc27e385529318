package app.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import pc.c_2
import qc.b_2
import rc.n_2
import rc.a_2
import rc.e_2
import rc.h_2
import app.navigation13.AccountNavigator
import heatpump.HeatpumpController
import heatpump.controls.screens.HeatpumpBelmeTiaSettingsScreen
import app.navigation.serializers.SerializedChargeNavTypeHolder

object HeatpumpBelmeTiaSettingsScreenDestination :
    a_2(), n_2<HeatpumpBelmeTiaSettingsScreenDestinationNavArgs> {

  override val baseRoute: String = "flapjack/heatpump_flow_temperature_settings_screen"

  /**
   * "heatpump" must be spelled the same here, in navArgument and in the keys read by argsFrom.
   */
  override val route: String = "$baseRoute/{heatpump}"

  override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("heatpump") {
          type = SerializedChargeNavTypeHolder.getInstance()
        })

  /**
   * Throws RuntimeException when the saved state has no "heatpump" entry. There is no fallback
   * value.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle):
      HeatpumpBelmeTiaSettingsScreenDestinationNavArgs {
    val heatpump =
        SerializedChargeNavTypeHolder.getInstance().k(savedStateHandle, "heatpump")
            ?: throw RuntimeException("'heatpump' argument is mandatory, but was not present!")

    return HeatpumpBelmeTiaSettingsScreenDestinationNavArgs(heatpump = heatpump)
  }

  override fun argsFrom(bundle: Bundle?): HeatpumpBelmeTiaSettingsScreenDestinationNavArgs {
    val heatpump =
        SerializedChargeNavTypeHolder.getInstance().l(bundle, "heatpump")
            ?: throw RuntimeException("'heatpump' argument is mandatory, but was not present!")

    return HeatpumpBelmeTiaSettingsScreenDestinationNavArgs(heatpump = heatpump)
  }

  @Composable
  override fun b_2<HeatpumpBelmeTiaSettingsScreenDestinationNavArgs>.Content() {
    // the scope's c() builds this destination's dependencies container
    val dependenciesContainerBuilder = c()

    val args = d()

    // The navigator comes first and the heatpump second, the reverse of the schedules screen's
    // order.
    HeatpumpBelmeTiaSettingsScreen(
        (dependenciesContainerBuilder as c_2<*>).f(AccountNavigator::class, false), args.heatpump)
  }

  override fun invoke(navArgs: HeatpumpBelmeTiaSettingsScreenDestinationNavArgs): e_2 =
      invoke(navArgs.heatpump)

  /**
   * Builds baseRoute plus one segment taken from m(), matching the single {heatpump} placeholder.
   */
  public operator fun invoke(heatpump: HeatpumpController): e_2 =
      h_2.a(
      "$baseRoute/${SerializedChargeNavTypeHolder.getInstance().m(heatpump)}")

  override fun toString(): String = "HeatpumpBelmeTiaSettingsScreenDestination"
}
