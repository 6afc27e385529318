package mobile.kraken.switchboard.android.destinations.navgraphs

import androidx.annotation.Keep
import rc.a_2
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2
import switchboard.destination.SwitchBoardScreenDestination

@Keep
data object SwitchboardGraph : a_2(), i_2 {
    override val route: String = "switchboard/switchboard"
    override val defaultTransitions: b_2.a_2? = null
    /**
     * This is a getter, so a new single-element list is built on every read.
     */
    override val destinations get() = listOf<n_2<*>>(SwitchBoardScreenDestination)
    override val startRoute: q_2<Unit> = SwitchBoardScreenDestination
}
