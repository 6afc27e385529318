/*
 * Declares an argument-free navigation graph under the fixed route "pelrivel/move_home", whose
 * start and only destination is PelriVelScreenDestination, with no graph-level default
 * transitions.
 */
package mobile.kraken.pelrivel.android.destinations.navgraphs

import androidx.annotation.Keep
import pelrivel.destinations.PelriVelScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object MoveHomeGraph : BaseRoute(), DirectionNavGraphSpec {
    override val startRoute: TypedRoute<Unit> = PelriVelScreenDestination
    override val route: String = "pelrivel/move_home"
    override val defaultTransitions: DestinationStyle.Animated? = null

    /**
     * A getter, so a new single-item list is built on every access.
     */
    override val destinations: List<TypedDestinationSpec<*>> get() = listOf(PelriVelScreenDestination)

    override fun toString(): String = "MoveHomeGraph"
}
