/*
 * Declares a navigation graph with no arguments whose single destination,
 * SwitchBoardScreenDestination, is also its start route.
 */
package mobile.kraken.switchboard.android.destinations.navgraphs

import androidx.annotation.Keep
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import switchboard.destination.SwitchBoardScreenDestination

@Keep
data object SwitchboardGraph : BaseRoute(), DirectionNavGraphSpec {
    /**
     * No arguments are appended, so this fixed string is the full route for reaching the graph.
     */
    override val route: String = "switchboard/switchboard"
    override val defaultTransitions: DestinationStyle.Animated? = null
    /**
     * A getter, so the list is rebuilt on each access.
     */
    override val destinations get() = listOf<TypedDestinationSpec<*>>(SwitchBoardScreenDestination)
    override val startRoute: TypedRoute<Unit> = SwitchBoardScreenDestination
}
