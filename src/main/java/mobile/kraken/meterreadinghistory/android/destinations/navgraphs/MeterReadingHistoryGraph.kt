/*
 * Declares a navigation graph whose start and only destination is MeterReadingHistoryDestination,
 * and which takes the same MeterReadingHistoryNavArgs. The graph declares no arguments or parsing
 * of its own: argument declarations and parsing from a Bundle or SavedStateHandle are delegated to
 * the start destination. Its routes reuse the start destination's argument part under the graph's
 * own base route.
 */
package mobile.kraken.meterreadinghistory.android.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import meterreading.MeterReadingHistoryDestination
import meterreading.MeterReadingHistoryNavArgs
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec

/**
 * Keep stops code shrinking from removing or renaming this object.
 */
@Keep
object MeterReadingHistoryGraph : BaseRoute(), TypedNavGraphSpec<MeterReadingHistoryNavArgs, MeterReadingHistoryNavArgs> {
    override val startRoute: TypedDestinationSpec<MeterReadingHistoryNavArgs> = MeterReadingHistoryDestination
    override val baseRoute: String = "meterreadinghistory/meter_reading_history"
    override val defaultTransitions: DestinationStyle.Animated? = null

    // The graph route is its base route followed by the start route's argument part
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    /**
     * Exposing the start destination's arguments lets the graph route accept exactly the arguments
     * its start screen reads.
     */
    override val arguments get() = startRoute.arguments

    override val destinations: List<TypedDestinationSpec<*>> get() = listOf(MeterReadingHistoryDestination)

    /**
     * The start destination's route for navArgs loses its base route prefix, keeping only the
     * argument part, and the graph base route goes in front. For example, "x/y?id=5" with base
     * "x/y" gives "meterreadinghistory/meter_reading_history?id=5". removePrefix leaves the string
     * unchanged if the prefix does not match.
     */
    override fun invoke(navArgs: MeterReadingHistoryNavArgs): Direction =
        Direction(baseRoute + startRoute(navArgs).route.removePrefix(startRoute.baseRoute))

    /**
     * Both argsFrom overloads delegate, so graph and destination decode arguments identically.
     */
    override fun argsFrom(bundle: Bundle?): MeterReadingHistoryNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): MeterReadingHistoryNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "MeterReadingHistoryGraph"
}
