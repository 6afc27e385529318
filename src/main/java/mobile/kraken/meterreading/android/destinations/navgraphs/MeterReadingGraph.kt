package mobile.kraken.meterreading.android.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import meterreading.destinations.MeterReadingScreenDestination
import meterreading.destinations.MeterReadingScreenDestinationNavArgs
import meterreading.destinations.MeterSelectionScreenDestination
import rc.b_2
import rc.h_2
import rc.n_2
import rc.o_2

@Keep
public object MeterReadingGraph : rc.a_2(), o_2<MeterReadingScreenDestinationNavArgs,
    MeterReadingScreenDestinationNavArgs> {
    /**
     * This must stay declared above route, which reads it while the object initializes.
     */
    override val startRoute: n_2<MeterReadingScreenDestinationNavArgs> =
            MeterReadingScreenDestination

    /**
     * route reads this too. E.g. start route "m/r/{id}" with base "m/r" yields
     * "meterreading/meter_reading/{id}". If the prefix is absent, removePrefix leaves the whole
     * start route appended.
     */
    override val baseRoute: String = "meterreading/meter_reading"

    // Graph route is the base route followed by the start destination's argument part
	override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * The graph exposes exactly the start destination's arguments, re-read on each access.
     */
    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = startRoute.arguments

    override val destinations: List<n_2<*>>
        get() = listOf(
	        MeterReadingScreenDestination,
	        MeterSelectionScreenDestination
	)

    override val defaultTransitions: b_2.a_2? = null

    override fun argsFrom(bundle: Bundle?): MeterReadingScreenDestinationNavArgs =
            startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): MeterReadingScreenDestinationNavArgs =
            startRoute.argsFrom(savedStateHandle)

    /**
     * Swaps the start destination's base for this graph's base in the filled-in route, e.g.
     * "m/r/42" becomes "meterreading/meter_reading/42".
     */
    public override operator fun invoke(navArgs: MeterReadingScreenDestinationNavArgs): rc.e_2 =
            h_2.a(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun toString(): String = "MeterReadingGraph"
}
