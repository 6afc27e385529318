package mobile.kraken.meterreadinghistory.android.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import meterreading.MeterReadingHistoryDestination
import meterreading.MeterReadingHistoryNavArgs
import rc.a_2
import rc.b_2
import rc.e_2
import rc.h_2
import rc.n_2
import rc.o_2

@Keep
object MeterReadingHistoryGraph : a_2(), o_2<MeterReadingHistoryNavArgs, MeterReadingHistoryNavArgs> {
    override val startRoute: n_2<MeterReadingHistoryNavArgs> = MeterReadingHistoryDestination
    override val baseRoute: String = "meterreadinghistory/meter_reading_history"
    override val defaultTransitions: b_2.a_2? = null

    // The graph route is its base route followed by the start route's argument part
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Arguments and their parsing both come from the start route, so the graph takes exactly the
     * start destination's nav args.
     */
    override val arguments get() = startRoute.arguments

    override val destinations: List<n_2<*>> get() = listOf(MeterReadingHistoryDestination)

    /**
     * Builds the concrete route by swapping the start route's base for this graph's base while
     * keeping its filled-in argument part.
     */
    override fun invoke(navArgs: MeterReadingHistoryNavArgs): e_2 =
        h_2.a(baseRoute + startRoute(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): MeterReadingHistoryNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): MeterReadingHistoryNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "MeterReadingHistoryGraph"
}
