/*
 * Presents BackendScreenDestination, which takes BackendScreenNavArgs, as a navigation graph with
 * that single destination as its start. Arguments and their parsing come from the destination,
 * while routes are rebuilt under the graph base "garrevia/backend_screen".
 */
package tech.zalmelia.mobile.sdk.garrevia.android.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.BackendScreenDestination
import unnamed.BackendScreenNavArgs
import unnamed.d2k
import unnamed.h69
import unnamed.l69
import unnamed.stx
import unnamed.ttx
import unnamed.u3k
import unnamed.uq8
import unnamed.w52

public object CyvoNexGraph :
    w52(),
    ttx<BackendScreenNavArgs, BackendScreenNavArgs> {

    override val defaultTransitions: uq8.a? = null

    override val startRoute: stx<BackendScreenNavArgs> = BackendScreenDestination

    override val baseRoute: String = "garrevia/backend_screen"

    /**
     * Keeps the start destination's argument suffix under the graph's own base: a route "a/b/{id}"
     * with baseRoute "a/b" gives "garrevia/backend_screen/{id}". If that prefix is absent,
     * removePrefix keeps the whole route.
     */
    override val route: String =
        "$baseRoute${startRoute.route.removePrefix(startRoute.baseRoute)}"

    /**
     * Uses the ttx default instead of startRoute, unlike the Bundle and SavedStateHandle
     * overloads.
     */
    override fun argsFrom(navBackStackEntry: u3k): BackendScreenNavArgs = super.argsFrom(navBackStackEntry)

    override val arguments: List<d2k> get() = startRoute.arguments

    override val destinations: List<stx<*>> get() = listOf(BackendScreenDestination)

    /**
     * Fills the start destination's route with navArgs, swaps its base for this graph's base and
     * hands it to l69.a; for example, "a/b/42" with base "a/b" becomes
     * "garrevia/backend_screen/42".
     */
    override fun invoke(navArgs: BackendScreenNavArgs): h69 = l69.a(
        baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute)
    )

    override fun requireGraphArgs(bundle: Bundle?): BackendScreenNavArgs = super.requireGraphArgs(bundle)

    override fun requireGraphArgs(savedStateHandle: SavedStateHandle): BackendScreenNavArgs = super.requireGraphArgs(savedStateHandle)

    /**
     * Delegated to the start destination, since the graph shares its arguments.
     */
    override fun argsFrom(bundle: Bundle?): BackendScreenNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): BackendScreenNavArgs = startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "CyvoNexGraph"

}
