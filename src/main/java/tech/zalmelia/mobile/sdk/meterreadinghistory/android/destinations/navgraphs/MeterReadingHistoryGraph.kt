/*
 * Defines a meter reading history navigation graph whose destination list is built from its start
 * destination alone, the history screen. Arguments, argument parsing and route building all depend
 * on that start destination.
 */
package tech.zalmelia.mobile.sdk.meterreadinghistory.android.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.MeterReadingHistoryNavArgs
import unnamed.MeterReadingHistoryScreenDestination
import unnamed.d2k
import unnamed.dnv
import unnamed.h69
import unnamed.l69
import unnamed.stx
import unnamed.ttx
import unnamed.uj4
import unnamed.uq8
import unnamed.w52

object MeterReadingHistoryGraph : w52(), ttx<MeterReadingHistoryNavArgs, MeterReadingHistoryNavArgs> {

    override val baseRoute: String = "meterreadinghistory/meter_reading_history"

    /**
     * Declared above route on purpose: object initializers run in order, and route reads
     * startRoute and baseRoute while being built.
     */
    override val startRoute: stx<MeterReadingHistoryNavArgs> = MeterReadingHistoryScreenDestination

    // Base route followed by the start destination's route without its own base part
    override val route: String = baseRoute + dnv.K0(startRoute.route, startRoute.baseRoute)

    override val destinations: List<stx<*>>
        get() = uj4.e(
		MeterReadingHistoryScreenDestination
	)

    override val defaultTransitions: uq8.a? = null

    override val arguments: List<d2k>
        get() = startRoute.arguments

    /**
     * Derives the navigated route from the start destination's route for these arguments, joined
     * to baseRoute in the same way as route.
     */
    override fun invoke(navArgs: MeterReadingHistoryNavArgs): h69 =
        l69.a(baseRoute + dnv.K0(startRoute.invoke(navArgs).route, startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): MeterReadingHistoryNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): MeterReadingHistoryNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "MeterReadingHistoryGraph"
}
