/*
 * Declares a fixed navigation graph routed as "dashboard/dashboard", whose start route and only
 * destination are DashboardDestination, with no default transitions set.
 */
package tech.zalmelia.mobile.sdk.dashboard.android.destinations.navgraphs

import unnamed.DashboardDestination
import unnamed.m69
import unnamed.stx
import unnamed.uq8
import unnamed.vtx
import unnamed.w52

public object DashboardGraph :
    w52(),
    m69 {
	override val defaultTransitions: uq8.a? = null
	override val startRoute: vtx<Unit> = DashboardDestination
	override val route: String = "dashboard/dashboard"
	/**
	 * Built anew on every access.
	 */
	override val destinations: List<stx<*>> get() = listOf(DashboardDestination)
	override fun toString(): String = "DashboardGraph"
}
