package energy.octopus.charger.destinations.navgraphs

import Nl.s_2

import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle

import charger.navigation.OnboardingScreenDestination
import charger.navigation.OnboardingScreenNavArgs

import androidx.navigation.NamedNavArgument

import rc.b_2
import rc.h_2
import rc.n_2
import rc.o_2

@Keep
object OEChargerOnboardingGraph : rc.a_2(),
    o_2<OnboardingScreenNavArgs, OnboardingScreenNavArgs> {

    override val startRoute: n_2<OnboardingScreenNavArgs> get() = OnboardingScreenDestination

    override val defaultTransitions: b_2.a_2? get() = null

    override val destinations: List<n_2<*>> get() = listOf(OnboardingScreenDestination)

    override val baseRoute = "o_e_charger_onboarding"

    override fun toString(): String =
        "OEChargerOnboardingGraph"

    /**
     * Computed once at object initialisation from the start destination's route and baseRoute, so
     * this pattern follows whatever arguments that destination declares.
     */
    override val route: String = baseRoute + s_2.H0(startRoute.route, startRoute.baseRoute)

    /**
     * Same recipe as route, applied to the start destination's filled-in route, so the result
     * matches the route pattern above.
     */
    override operator fun invoke(navArgs: OnboardingScreenNavArgs): rc.e_2 =
        h_2.a(baseRoute + s_2.H0(startRoute.invoke(navArgs).route, startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): OnboardingScreenNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): OnboardingScreenNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override val arguments: List<NamedNavArgument> get() = startRoute.arguments

}
