package energy.octopus.prirelin.octopuscare.navgraphs

import androidx.annotation.Keep
import app.obnelio.CallatoScreenDestination
import rc.a_2
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

/**
 * Kept so this object survives code shrinking.
 */
@Keep
object CallatoGraph : a_2(), i_2 {

    override val route: String = "callato/callato"
    override val defaultTransitions: b_2.a_2? = null

    override val destinations: List<n_2<*>>
        get() = listOf(
            CallatoScreenDestination
        )

    /**
     * The graph opens on CallatoScreenDestination, its only destination.
     */
    override val startRoute: q_2<Unit> = CallatoScreenDestination

    override fun toString(): String = "CallatoGraph"
}
