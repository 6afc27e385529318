/*
 * Describes a single-screen navigation graph for charger onboarding, started at
 * ChargerOnboardingDestination. The graph reuses that destination's arguments and argument parsing
 * unchanged. In both the stored route pattern and the Direction built by invoke, the destination's
 * base route is replaced with "o_e_charger_onboarding". This keeps graph-level navigation and the
 * onboarding screen on one ChargerOnboardingNavArgs type.
 */
package energy.octopus.prirelin.charger.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.ChargerOnboardingDestination
import unnamed.ChargerOnboardingNavArgs
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.BaseRoute

object OEChargerOnboardingGraph : BaseRoute(), TypedNavGraphSpec<ChargerOnboardingNavArgs, ChargerOnboardingNavArgs> {
    override val startRoute: TypedDestinationSpec<ChargerOnboardingNavArgs>
        get() = ChargerOnboardingDestination
    override val baseRoute: String
        get() = "o_e_charger_onboarding"

    // Graph base route followed by the start route's part after its own base route
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Delegated on each read, so changes to the start destination's arguments appear here without
     * edits.
     */
    override val arguments: List<NamedNavArgument>
        get() = startRoute.arguments
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            ChargerOnboardingDestination,
        )
    override val defaultTransitions: DestinationStyle.Animated?
        get() = null

    /**
     * Builds the onboarding screen's route for these args, drops its base route and puts the
     * graph's base route in front. For example, "ob/2" with base "ob" becomes
     * "o_e_charger_onboarding/2".
     */
    override fun invoke(navArgs: ChargerOnboardingNavArgs): Direction =
        Direction(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): ChargerOnboardingNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): ChargerOnboardingNavArgs =
        startRoute.argsFrom(savedStateHandle)

    /**
     * Returns the plain object name instead of Kotlin's default class-and-hash string.
     */
    override fun toString(): String = "OEChargerOnboardingGraph"
}
