/*
 * Singleton graph with the fixed route "switchboard/switchboard", holding SwitchboardDestination
 * as both its start route and its only destination.
 */
package tech.zalmelia.mobile.sdk.switchboard.android.destinations.navgraphs

import unnamed.SwitchboardDestination
import unnamed.m2y
import unnamed.m69
import unnamed.stx
import unnamed.uq8
import unnamed.vtx
import unnamed.w52

public object SwitchboardGraph :
    w52(),
    m69 {
    override val defaultTransitions: uq8.a? = null

    override val startRoute: vtx<m2y> = SwitchboardDestination

    override val route: String = "switchboard/switchboard"

    /**
     * A getter, so each access builds a new one-element list.
     */
    override val destinations: List<stx<*>>
        get() = listOf(
            SwitchboardDestination,
        )

    override fun toString(): String = "SwitchboardGraph"
}
