/*
 * Defines the profile navigation graph, an argument-free graph that holds only the profile screen,
 * which is also its start.
 */
package mobile.kraken.profile.android.navgraphs

import androidx.annotation.Keep
import app.profile.ProfileScreenDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object ProfileGraph : BaseRoute(), DirectionNavGraphSpec {
    /**
     * Typed as TypedRoute<Unit>, so navigating to the graph needs no arguments.
     */
    override val startRoute: TypedRoute<Unit> = ProfileScreenDestination

    /**
     * The route is fixed with no argument part, as startRoute is TypedRoute<Unit>.
     */
    override val route = "profile/profile"

    /**
     * This is the only member, so any new screen for this graph must be added here.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(ProfileScreenDestination)

    override val defaultTransitions: DestinationStyle.Animated? = null
    
    override fun toString(): String = "ProfileGraph"
}
