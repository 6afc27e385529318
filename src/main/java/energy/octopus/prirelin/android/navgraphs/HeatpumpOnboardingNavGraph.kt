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
import rc.a_2
import rc.b_2
import rc.i_2
import rc.n_2
import rc.q_2

/**
 * A graph with no arguments, since its start is typed on Unit, so its route is a fixed string with
 * no argument part.
 */
@Keep
object HeatpumpOnboardingNavGraph : a_2(), i_2 {
    override val defaultTransitions: b_2.a_2? = null
    override val startRoute: q_2<Unit> = HeatpumpOnboardingStartDestination
    override val route: String = "flapjack/heatpump_onboarding"

    /**
     * The start destination sits fifth in this list and is named separately by startRoute. The
     * getter builds a new list on every access.
     */
    override val destinations: List<n_2<*>>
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
