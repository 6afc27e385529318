/*
 * Declares a navigation graph whose only screen is CallatoScreenDestination, which is both its
 * destination list and its start route, with no default transitions.
 */
package energy.octopus.prirelin.octopuscare.navgraphs

import androidx.annotation.Keep
import app.obnelio.CallatoScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object CallatoGraph : BaseRoute(), DirectionNavGraphSpec {

    /**
     * The object extends BaseRoute, so it serves as its own route, identified by this string.
     */
    override val route: String = "callato/callato"
    override val defaultTransitions: DestinationStyle.Animated? = null

    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            CallatoScreenDestination
        )

    /**
     * The graph opens on CallatoScreenDestination, its only destination.
     */
    override val startRoute: TypedRoute<Unit> = CallatoScreenDestination

    /**
     * Returns a fixed name, not the route string.
     */
    override fun toString(): String = "CallatoGraph"
}
