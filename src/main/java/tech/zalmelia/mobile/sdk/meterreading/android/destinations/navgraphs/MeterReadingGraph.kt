/*
 * Defines a meter reading navigation graph whose start destination is the meter reading screen,
 * and which also lists the confirmation destination. Its argument list and both argument-parsing
 * overloads are forwarded to that screen destination.
 */
package tech.zalmelia.mobile.sdk.meterreading.android.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.MeterReadingConfirmationDestination
import unnamed.MeterReadingNavArgs
import unnamed.MeterReadingScreenDestination
import unnamed.d2k
import unnamed.dnv
import unnamed.h69
import unnamed.l69
import unnamed.stx
import unnamed.ttx
import unnamed.uj4
import unnamed.uq8
import unnamed.w52

object MeterReadingGraph : w52(), ttx<MeterReadingNavArgs, MeterReadingNavArgs> {

    override val baseRoute: String = "meterreading/meter_reading"

    /**
     * Must stay above route, because object initializers run in declaration order and route reads
     * both startRoute and baseRoute while it is built.
     */
    override val startRoute: stx<MeterReadingNavArgs> = MeterReadingScreenDestination

    // Base route followed by the start destination's route without its own base part
    override val route: String = baseRoute + dnv.K0(startRoute.route, startRoute.baseRoute)

    override val destinations: List<stx<*>>
        get() = uj4.q(
		MeterReadingScreenDestination,
		MeterReadingConfirmationDestination
	)

    override val defaultTransitions: uq8.a? = null

    override val arguments: List<d2k>
        get() = startRoute.arguments

    /**
     * Builds the start destination's route for these arguments, then joins it to baseRoute the
     * same way route is built, so both share one prefix.
     */
    override fun invoke(navArgs: MeterReadingNavArgs): h69 =
        l69.a(baseRoute + dnv.K0(startRoute.invoke(navArgs).route, startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): MeterReadingNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): MeterReadingNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "MeterReadingGraph"
}
