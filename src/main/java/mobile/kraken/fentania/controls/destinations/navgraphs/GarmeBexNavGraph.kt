package mobile.kraken.fentania.controls.destinations.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import rc.a_2
import rc.b_2
import rc.e_2
import rc.h_2
import rc.n_2
import rc.o_2
import app.lorrivik.FlexDeviceChargeHistoryScreenDestination
import app.lorrivik.FlexDeviceChargingProblemsScreenDestination
import app.lorrivik.FlexDeviceControlsScreenDestination
import app.lorrivik.FlexDeviceControlsScreenNavArgs

@Keep
object GarmeBexNavGraph :
    a_2(),
    o_2<FlexDeviceControlsScreenNavArgs, FlexDeviceControlsScreenNavArgs> {
    override val defaultTransitions: b_2.a_2? = null

    /**
     * The graph's route, arguments and args parsing all come from this start destination.
     */
    override val startRoute: n_2<FlexDeviceControlsScreenNavArgs> =
        FlexDeviceControlsScreenDestination

    override val baseRoute: String = "fentania/flex_controls"

    // The graph's base route followed by the start route's part after its own base route.
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments get() = startRoute.arguments

    /**
     * A new list is built on each read; the start destination must be among these.
     */
    override val destinations: List<n_2<*>>
        get() = listOf(
            FlexDeviceChargeHistoryScreenDestination,
            FlexDeviceChargingProblemsScreenDestination,
            FlexDeviceControlsScreenDestination,
        )

    override fun toString(): String = "GarmeBexNavGraph"

    /**
     * Same joining as `route`, but with filled-in args: a start route "a/b?id=7" with base "a/b"
     * becomes "fentania/flex_controls?id=7".
     */
    override fun invoke(navArgs: FlexDeviceControlsScreenNavArgs): e_2 =
        h_2.a(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    /**
     * A null bundle is passed straight on; how it is handled is up to the start destination.
     */
    override fun argsFrom(bundle: Bundle?): FlexDeviceControlsScreenNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): FlexDeviceControlsScreenNavArgs =
        startRoute.argsFrom(savedStateHandle)
}
