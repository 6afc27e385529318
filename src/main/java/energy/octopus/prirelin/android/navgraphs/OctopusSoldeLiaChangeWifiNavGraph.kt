package energy.octopus.prirelin.android.navgraphs

import androidx.annotation.Keep
import destinations.OctopusSoldeLiaChangeWifiFifthDestination
import destinations.OctopusSoldeLiaChangeWifiFirstDestination
import destinations.OctopusSoldeLiaChangeWifiSecondDestination
import destinations.OctopusSoldeLiaChangeWifiSixthDestination
import destinations.OctopusSoldeLiaChangeWifiStartDestination
import destinations.OctopusSoldeLiaChangeWifiThirdDestination
import rc.a_2
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

/**
 * A graph with no arguments and a fixed route. The start destination is fourth in the list below
 * and is named separately by startRoute.
 */
@Keep
object OctopusSoldeLiaChangeWifiNavGraph : a_2(), i_2 {
    override val defaultTransitions: b_2.a_2? = null
    override val startRoute: q_2<Unit> = OctopusSoldeLiaChangeWifiStartDestination
    override val route: String = "flapjack/octopus_home_mini_change_wifi"

    override val destinations: List<n_2<*>>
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
