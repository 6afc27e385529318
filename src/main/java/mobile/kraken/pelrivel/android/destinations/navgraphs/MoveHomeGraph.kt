package mobile.kraken.pelrivel.android.destinations.navgraphs

import androidx.annotation.Keep
import pelrivel.destinations.PelriVelScreenDestination
import rc.a_2
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

@Keep
object MoveHomeGraph : a_2(), i_2 {
    /**
     * The start route takes Unit, so this graph carries no nav arguments of its own.
     */
    override val startRoute: q_2<Unit> = PelriVelScreenDestination
    override val route: String = "pelrivel/move_home"
    override val defaultTransitions: b_2.a_2? = null

    override val destinations: List<n_2<*>> get() = listOf(PelriVelScreenDestination)

    override fun toString(): String = "MoveHomeGraph"
}
