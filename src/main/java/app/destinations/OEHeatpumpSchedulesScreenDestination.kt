/*
 * Defines a two-argument destination for the heatpump schedules screen, carrying a serialized
 * controller and a zone in consecutive route segments. invoke serializes each value with its own
 * holder: the charge holder for the controller and the record holder for the zone. argsFrom
 * decodes them with the same holders under the same keys, from either a SavedStateHandle or a
 * Bundle. Content passes both decoded values and a HeatpumpNavigator from the dependencies
 * container to the screen. Segments are matched by position, so the argument order in the route
 * and in the Direction string must agree.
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
import app.heatpump.navigation.HeatpumpNavigator
import heatpump.controls.oeschedules.OEHeatpumpSchedulesScreen
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZone
import app.navigation.serializers.SerializedChargeNavTypeHolder
import app.navigation.serializers.SerializedRecordNavTypeHolder

object OEHeatpumpSchedulesScreenDestination :
    BaseRoute(), TypedDestinationSpec<OEHeatpumpSchedulesScreenDestinationNavArgs> {

  override val baseRoute: String = "flapjack/o_e_heatpump_schedules_screen"

  /**
   * Segment order is heatpump first, then zone, and invoke writes them in the same order.
   */
  override val route: String = "$baseRoute/{heatpump}/{zone}"

  override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("heatpump") {
          type = SerializedChargeNavTypeHolder.getInstance()
        },
        navArgument("zone") {
          // The zone uses a different holder from the controller, so swapping the holders here or
          // in invoke would decode a value with the wrong type.
          type = SerializedRecordNavTypeHolder.getInstance()
        })

  override fun argsFrom(savedStateHandle: SavedStateHandle):
      OEHeatpumpSchedulesScreenDestinationNavArgs {
    // The arguments are checked one after the other, so a missing heatpump throws before zone is
    // read.
    val heatpump =
        SerializedChargeNavTypeHolder.getInstance().get(savedStateHandle, "heatpump")
            ?: throw RuntimeException("'heatpump' argument is mandatory, but was not present!")

    val zone = SerializedRecordNavTypeHolder.getInstance().get(savedStateHandle, "zone")
        ?: throw RuntimeException("'zone' argument is mandatory, but was not present!")

    return OEHeatpumpSchedulesScreenDestinationNavArgs(heatpump = heatpump, zone = zone)
  }

  override fun argsFrom(bundle: Bundle?): OEHeatpumpSchedulesScreenDestinationNavArgs {
    val heatpump =
        SerializedChargeNavTypeHolder.getInstance().safeGet(bundle, "heatpump")
            ?: throw RuntimeException("'heatpump' argument is mandatory, but was not present!")

    // This reads the arguments in the same order as the SavedStateHandle variant, and a null
    // bundle fails like an absent key.
    val zone = SerializedRecordNavTypeHolder.getInstance().safeGet(bundle, "zone")
        ?: throw RuntimeException("'zone' argument is mandatory, but was not present!")

    return OEHeatpumpSchedulesScreenDestinationNavArgs(heatpump = heatpump, zone = zone)
  }

  @Composable
  override fun DestinationScope<OEHeatpumpSchedulesScreenDestinationNavArgs>.Content() {
    // the scope's c() builds this destination's dependencies container
    val dependenciesContainerBuilder = buildDependencies()

    val args = this.navArgs

    // Here the navigator is the last parameter, after the two decoded arguments.
    OEHeatpumpSchedulesScreen(args.heatpump, args.zone,
        dependenciesContainerBuilder.require<HeatpumpNavigator>(false))
  }

  /**
   * Unpacks the nav-args object so both entry points build the same string.
   */
  override fun invoke(navArgs: OEHeatpumpSchedulesScreenDestinationNavArgs): Direction =
      invoke(navArgs.heatpump, navArgs.zone)

  /**
   * Example: a controller serialized as A and a zone serialized as B give
   * "flapjack/o_e_heatpump_schedules_screen/A/B".
   */
  public operator fun invoke(
    heatpump: HeatpumpController,
    zone: HeatpumpZone
  ): Direction =
      Direction(
            "$baseRoute/${SerializedChargeNavTypeHolder.getInstance().serializeValue(heatpump)}/${SerializedRecordNavTypeHolder.getInstance().serializeValue(zone)}")

  override fun toString(): String = "OEHeatpumpSchedulesScreenDestination"
}
