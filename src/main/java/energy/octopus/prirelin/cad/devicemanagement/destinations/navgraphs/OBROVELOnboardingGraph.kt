/*
 * Describes a navigation graph of two onboarding destinations that is entered through
 * CadOnboardingStartDestination. The graph declares no arguments of its own. The argument list,
 * the route pattern and both argsFrom parsers are taken from the start destination, with the
 * graph's base route in front. Calling invoke with CadOnboardingNavArgs therefore yields a
 * Direction that lands on the start screen.
 */
package energy.octopus.prirelin.cad.devicemanagement.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.CadOnboardingNavArgs
import unnamed.CadOnboardingSecondaryDestination
import unnamed.CadOnboardingStartDestination
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.BaseRoute

object OBROVELOnboardingGraph : BaseRoute(), TypedNavGraphSpec<CadOnboardingNavArgs, CadOnboardingNavArgs> {
    override val startRoute: TypedDestinationSpec<CadOnboardingNavArgs>
        get() = CadOnboardingStartDestination
    override val baseRoute: String
        get() = "o_e_c_a_d_onboarding"

    // Graph base route followed by the start route's part after its own base route
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments
    /**
     * Registers both screens. The start destination appears here as well as in startRoute.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            CadOnboardingSecondaryDestination,
            CadOnboardingStartDestination,
        )
    override val defaultTransitions: DestinationStyle.Animated?
        get() = null

    /**
     * If the start destination's route does not begin with its base route, removePrefix returns it
     * unchanged. In that case the graph prefix is simply prepended to the whole route.
     */
    override fun invoke(navArgs: CadOnboardingNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    /**
     * Uses the start destination's own parser, so the graph and its first screen share one
     * encoding of CadOnboardingNavArgs.
     */
    override fun argsFrom(bundle: Bundle?): CadOnboardingNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): CadOnboardingNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "OBROVELOnboardingGraph"
}
