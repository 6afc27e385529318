/*
 * Wraps ReferralHistoryDestination, which takes ReferralHistoryNavArgs, as a one-destination
 * navigation graph. The graph borrows that destination's arguments and argument parsing, and
 * re-roots its routes under its own base "eldaria/referral_history".
 */
package tech.zalmelia.mobile.sdk.dashboard.android.destinations.navgraphs

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import unnamed.ReferralHistoryDestination
import unnamed.ReferralHistoryNavArgs
import unnamed.d2k
import unnamed.h69
import unnamed.l69
import unnamed.stx
import unnamed.ttx
import unnamed.u3k
import unnamed.uq8
import unnamed.w52

public object EldaRiaGraph :
    w52(),
    ttx<ReferralHistoryNavArgs, ReferralHistoryNavArgs> {

    override val defaultTransitions: uq8.a? = null

    override val startRoute: stx<ReferralHistoryNavArgs> = ReferralHistoryDestination

    override val baseRoute: String = "eldaria/referral_history"

    /**
     * Appends the start destination's argument suffix to the graph base: a route "r/h/{x}" with
     * baseRoute "r/h" gives "eldaria/referral_history/{x}". Without that prefix,
     * removePrefix keeps the full route.
     */
    override val route: String =
        "$baseRoute${startRoute.route.removePrefix(startRoute.baseRoute)}"

    /**
     * Defers to the ttx default rather than to startRoute, unlike the Bundle and SavedStateHandle
     * argsFrom overloads below.
     */
    override fun argsFrom(navBackStackEntry: u3k): ReferralHistoryNavArgs = super.argsFrom(navBackStackEntry)

    override val arguments: List<d2k> get() = startRoute.arguments

    override val destinations: List<stx<*>> get() = listOf(ReferralHistoryDestination)

    /**
     * Asks the start destination for its filled-in route, strips that destination's base and puts
     * this graph's base in front before passing it to l69.a; a route "r/h/7" with base "r/h"
     * becomes "eldaria/referral_history/7".
     */
    override fun invoke(navArgs: ReferralHistoryNavArgs): h69 = l69.a(
        baseRoute + startRoute.invoke(navArgs).route.removePrefix(startRoute.baseRoute)
    )

    override fun requireGraphArgs(bundle: Bundle?): ReferralHistoryNavArgs = super.requireGraphArgs(bundle)

    override fun requireGraphArgs(savedStateHandle: SavedStateHandle): ReferralHistoryNavArgs = super.requireGraphArgs(savedStateHandle)

    /**
     * Parsing goes to the start destination, whose arguments the graph shares.
     */
    override fun argsFrom(bundle: Bundle?): ReferralHistoryNavArgs = startRoute.argsFrom(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): ReferralHistoryNavArgs = startRoute.argsFrom(savedStateHandle)

    override fun toString(): String = "EldaRiaGraph"

}
