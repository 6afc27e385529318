/*
 * Defines a navigation graph for the Compose Destinations library that contains only
 * OnboardingDestination. That screen is its start route and supplies the OnboardingNavArgs type.
 * The route, concrete directions, argument parsing and the argument list all defer to that screen,
 * whose base route is replaced by "heatpumpdevicemanagement/o_e_heatpump_onboarding".
 */
package energy.octopus.heatpump.devicemanagement.destinations.navgraphs

import app.heatpump.destinations.OnboardingDestination
import heatpumpdestinations.OnboardingNavArgs

import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NamedNavArgument

import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
object OEHeatpumpOnboardingGraph : BaseRoute(),
    TypedNavGraphSpec<OnboardingNavArgs, OnboardingNavArgs> {

    override val startRoute: TypedDestinationSpec<OnboardingNavArgs> get() = OnboardingDestination

    override val defaultTransitions: DestinationStyle.Animated? get() = null

    override val destinations: List<TypedDestinationSpec<*>> get() = listOf(OnboardingDestination)

    /**
     * Unlike the charger graphs, this base contains a slash, so every route and direction built
     * below begins with "heatpumpdevicemanagement/".
     */
    override val baseRoute = "heatpumpdevicemanagement/o_e_heatpump_onboarding"

    override fun toString(): String =
        "OEHeatpumpOnboardingGraph"

    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override operator fun invoke(navArgs: OnboardingNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    /**
     * Parsing goes to the start screen unchanged, so the graph's arguments and the screen's
     * arguments are read from the same argument definitions.
     */
    override fun argsFrom(bundle: Bundle?): OnboardingNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): OnboardingNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override val arguments: List<NamedNavArgument> get() = startRoute.arguments

}
