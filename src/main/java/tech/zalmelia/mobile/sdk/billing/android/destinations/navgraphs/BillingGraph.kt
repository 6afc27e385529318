/*
 * Declares a fixed navigation graph whose start route and only destination are both
 * BillingDestination, with route "billing/billing" and no default transitions.
 */
package tech.zalmelia.mobile.sdk.billing.android.destinations.navgraphs

import unnamed.BillingDestination
import unnamed.m69
import unnamed.stx
import unnamed.uq8
import unnamed.vtx
import unnamed.w52

public object BillingGraph :
    w52(),
    m69 {
	override val defaultTransitions: uq8.a? = null
	override val startRoute: vtx<Unit> = BillingDestination
	override val route: String = "billing/billing"
	/**
	 * Getter: a new list per read.
	 */
	override val destinations: List<stx<*>> get() = listOf(BillingDestination)
	override fun toString(): String = "BillingGraph"
}
