/*
 * Defines a navigation graph for the Compose Destinations library whose single screen,
 * ChangeWiFiDestination, is also its start route. It takes no arguments, so its route is the fixed
 * string "heatpumpdevicemanagement/heatpump_change_wi_fi", while toString returns the graph's name
 * rather than that route.
 */
package energy.octopus.heatpump.devicemanagement.destinations.navgraphs

import app.heatpump.destinations.ChangeWiFiDestination

import androidx.annotation.Keep

import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object HeatpumpChangeWiFiNavGraph : BaseRoute(),
    DirectionNavGraphSpec {

    override val startRoute: TypedRoute<Unit> get() = ChangeWiFiDestination

    override val defaultTransitions: DestinationStyle.Animated? get() = null

    override val destinations: List<TypedDestinationSpec<*>> get() = listOf(ChangeWiFiDestination)

    override val route: String = "heatpumpdevicemanagement/heatpump_change_wi_fi"

    override fun toString(): String = "HeatpumpChangeWiFiNavGraph"

}
