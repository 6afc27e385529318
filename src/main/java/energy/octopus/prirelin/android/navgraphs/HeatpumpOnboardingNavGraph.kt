/*
 * Declares the heat pump onboarding graph as a singleton spec with a fixed route, a start
 * destination that takes no arguments, and the set of destinations the graph holds. MainNavGraph
 * lists this object among its nested graphs.
 */
package energy.octopus.prirelin.android.navgraphs

import androidx.annotation.Keep
import destinations.HeatpumpOnboardingEighthDestination
import destinations.HeatpumpOnboardingFirstDestination
import destinations.HeatpumpOnboardingFourthDestination
import destinations.HeatpumpOnboardingNinthDestination
import destinations.HeatpumpOnboardingSecondDestination
import destinations.HeatpumpOnboardingSeventhDestination
import destinations.HeatpumpOnboardingSixthDestination
import destinations.HeatpumpOnboardingStartDestination
import destinations.HeatpumpOnboardingThirdDestination
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

@Keep
object HeatpumpOnboardingNavGraph : BaseRoute(), DirectionNavGraphSpec {
    override val defaultTransitions: DestinationStyle.Animated? = null
    /**
     * Typed on Unit, so entering the graph carries no arguments. The start destination also
     * appears in the destinations list below.
     */
    override val startRoute: TypedRoute<Unit> = HeatpumpOnboardingStartDestination
    override val route: String = "flapjack/heatpump_onboarding"

    /**
     * This is a getter, so the list is built on every read rather than when the object
     * initializes.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            HeatpumpOnboardingFirstDestination,
            HeatpumpOnboardingSecondDestination,
            HeatpumpOnboardingThirdDestination,
            HeatpumpOnboardingFourthDestination,
            HeatpumpOnboardingStartDestination,
            HeatpumpOnboardingSixthDestination,
            HeatpumpOnboardingSeventhDestination,
            HeatpumpOnboardingEighthDestination,
            HeatpumpOnboardingNinthDestination,
        )

    override fun toString(): String = "HeatpumpOnboardingNavGraph"
}
