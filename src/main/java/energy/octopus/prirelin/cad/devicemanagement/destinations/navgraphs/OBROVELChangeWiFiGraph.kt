package energy.octopus.prirelin.cad.devicemanagement.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.CadChangeWiFiDestination
import unnamed.CadChangeWiFiNavArgs
import unnamed.d2k
import unnamed.h69
import unnamed.l69
import unnamed.stx
import unnamed.ttx
import unnamed.uq8
import unnamed.w52

/**
 * Graph whose only destination is also its start, so it takes that destination's nav args
 * unchanged.
 */
object OBROVELChangeWiFiGraph : w52(), ttx<CadChangeWiFiNavArgs, CadChangeWiFiNavArgs> {
    override val startRoute: stx<CadChangeWiFiNavArgs>
        get() = CadChangeWiFiDestination
    override val baseRoute: String
        get() = "o_e_c_a_d_change_wi_fi"

    // Graph base route followed by the start route's part after its own base route
    override val route: String = baseRoute + startRoute.route.removePrefix(startRoute.baseRoute)

    override val arguments: List<d2k>
        get() = startRoute.arguments
    override val destinations: List<stx<*>>
        get() = listOf(
            CadChangeWiFiDestination,
        )
    override val defaultTransitions: uq8.a?
        get() = null

    /**
     * Replaces the start route's base prefix with this graph's; e.g. a start route "a/x" with base
     * "a" gives "o_e_c_a_d_change_wi_fi/x". Without that prefix, the whole route is appended.
     */
    override fun invoke(navArgs: CadChangeWiFiNavArgs): h69 =
        l69.a(baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute))

    override fun argsFrom(bundle: Bundle?): CadChangeWiFiNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): CadChangeWiFiNavArgs =
        startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "OBROVELChangeWiFiGraph"
}
