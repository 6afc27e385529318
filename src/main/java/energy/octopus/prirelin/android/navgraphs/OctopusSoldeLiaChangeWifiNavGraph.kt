/*
 * Declares the change-WiFi navigation graph as a singleton spec with a fixed route, a start
 * destination that takes no arguments, and the destinations it holds. MainNavGraph lists this
 * object among its nested graphs.
 */
package energy.octopus.prirelin.android.navgraphs

import androidx.annotation.Keep
import destinations.OctopusSoldeLiaChangeWifiFifthDestination
import destinations.OctopusSoldeLiaChangeWifiFirstDestination
import destinations.OctopusSoldeLiaChangeWifiSecondDestination
import destinations.OctopusSoldeLiaChangeWifiSixthDestination
import destinations.OctopusSoldeLiaChangeWifiStartDestination
import destinations.OctopusSoldeLiaChangeWifiThirdDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object OctopusSoldeLiaChangeWifiNavGraph : BaseRoute(), DirectionNavGraphSpec {
    override val defaultTransitions: DestinationStyle.Animated? = null
    /**
     * Typed on Unit, so entering this graph needs no arguments and the object defines no argument
     * parsing of its own.
     */
    override val startRoute: TypedRoute<Unit> = OctopusSoldeLiaChangeWifiStartDestination
    override val route: String = "flapjack/octopus_home_mini_change_wifi"

    /**
     * The getter builds a fresh list on each read. The start destination is included alongside the
     * other steps.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            OctopusSoldeLiaChangeWifiFirstDestination,
            OctopusSoldeLiaChangeWifiSecondDestination,
            OctopusSoldeLiaChangeWifiThirdDestination,
            OctopusSoldeLiaChangeWifiStartDestination,
            OctopusSoldeLiaChangeWifiFifthDestination,
            OctopusSoldeLiaChangeWifiSixthDestination,
        )

    override fun toString(): String = "OctopusSoldeLiaChangeWifiNavGraph"
}
