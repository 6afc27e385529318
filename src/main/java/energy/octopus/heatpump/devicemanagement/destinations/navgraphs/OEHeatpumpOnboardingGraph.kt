package energy.octopus.heatpump.devicemanagement.destinations.navgraphs

import Nl.s_2

import app.heatpump.destinations.OnboardingDestination
import heatpumpdestinations.OnboardingNavArgs

import android.os.Bundle

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle

import androidx.navigation.NamedNavArgument

import rc.b_2
import rc.h_2
import rc.n_2
import rc.o_2

@Keep
object OEHeatpumpOnboardingGraph : rc.a_2(),
    o_2<OnboardingNavArgs, OnboardingNavArgs> {

    override val startRoute: n_2<OnboardingNavArgs> get() = OnboardingDestination

    override val defaultTransitions: b_2.a_2? get() = null

    override val destinations: List<n_2<*>> get() = listOf(OnboardingDestination)

    /**
     * Shares the "heatpumpdevicemanagement/" prefix with HeatpumpChangeWiFiNavGraph's route.
     */
    override val baseRoute = "heatpumpdevicemanagement/o_e_heatpump_onboarding"

    override fun toString(): String =
        "OEHeatpumpOnboardingGraph"

    /**
     * Computed once at object initialisation from OnboardingDestination's route and baseRoute, so
     * the pattern follows its declared arguments.
     */
    override val route: String = baseRoute + s_2.H0(startRoute.route, startRoute.baseRoute)

    /**
     * Same recipe as route with filled-in arguments, so the result matches the pattern above.
     */
    override operator fun invoke(navArgs: OnboardingNavArgs): rc.e_2 =
        h_2.a(baseRoute + s_2.H0(startRoute.invoke(navArgs).route, startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): OnboardingNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): OnboardingNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override val arguments: List<NamedNavArgument> get() = startRoute.arguments

}
