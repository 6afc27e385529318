/*
 * Defines a navigation graph for the Compose Destinations library. Its only screen,
 * OnboardingScreenDestination, is also its start route. The graph uses that screen's argument
 * type, and it hands route building, argument parsing and the argument list to that screen,
 * swapping the screen's base route for "o_e_charger_onboarding".
 */
package energy.octopus.charger.destinations.navgraphs


import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle

import charger.navigation.OnboardingScreenDestination
import charger.navigation.OnboardingScreenNavArgs

import androidx.navigation.NamedNavArgument

import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

@Keep
object OEChargerOnboardingGraph : BaseRoute(),
    TypedNavGraphSpec<OnboardingScreenNavArgs, OnboardingScreenNavArgs> {

    override val startRoute: TypedDestinationSpec<OnboardingScreenNavArgs> get() = OnboardingScreenDestination

    override val defaultTransitions: DestinationStyle.Animated? get() = null

    override val destinations: List<TypedDestinationSpec<*>> get() = listOf(OnboardingScreenDestination)

    override val baseRoute = "o_e_charger_onboarding"

    override fun toString(): String =
        "OEChargerOnboardingGraph"

    /**
     * This is computed once, when the object is first initialized. For example, a start route
     * "onboarding_screen/{id}" with base "onboarding_screen" would become
     * "o_e_charger_onboarding/{id}". If the route lacks that prefix, removePrefix leaves it
     * unchanged.
     */
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override operator fun invoke(navArgs: OnboardingScreenNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): OnboardingScreenNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): OnboardingScreenNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override val arguments: List<NamedNavArgument> get() = startRoute.arguments

}
